/*
 * Decodes and encodes the createUser mutation response, a nested object carrying a non-null String
 * token. Control passes from Data, which reads the "createUser" key, into the CreateUser adapter,
 * which reads "token". Data does not open its own object, so the caller must already be inside it.
 * The nested object is opened and closed by the obj() wrapper around CreateUser.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.CreateUserMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RemoveRedundantQualifierName", "UnusedImport", "unused", "REDUNDANT_PROJECTION",
        "DEPRECATION")
object CreateUserMutation_ResponseAdapter {
  object Data : Adapter<CreateUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUserMutation.Data {
      var _createUser: CreateUserMutation.CreateUser? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps CreateUser so the nested JSON object is begun before and ended after
          // CreateUser.fromJson reads its fields. Without it, CreateUser would see the object's
          // start token instead of names.
          0 -> _createUser = CreateUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateUserMutation.Data(
        createUser = _createUser!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUserMutation.Data
    ) {
      writer.name("createUser")
      // The same obj() wrapper on the write side opens and closes the nested object around
      // "token".
      CreateUser.obj().toJson(writer, customScalarAdapters,
          value.createUser)
    }
  }

  /**
   * Handles the inner object only, reading and writing its single "token" field while the wrapping
   * obj() adapter supplies the braces.
   */
  object CreateUser : Adapter<CreateUserMutation.CreateUser> {
    val RESPONSE_NAMES: List<String> = listOf("token")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateUserMutation.CreateUser {
      var _token: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"token": "abc"} gives CreateUser(token = "abc"). If "token" never appears,
      // _token stays null and !! throws NullPointerException, which propagates up through
      // Data.fromJson.
      return CreateUserMutation.CreateUser(
        token = _token!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateUserMutation.CreateUser
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
