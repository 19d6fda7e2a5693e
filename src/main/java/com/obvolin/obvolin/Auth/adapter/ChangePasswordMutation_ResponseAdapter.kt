/*
 * Maps the changePassword mutation's response object to ChangePasswordMutation.Data and back, with
 * one non-null Boolean under "changePassword". fromJson scans names via selectName and decodes the
 * matched one with BooleanAdapter. toJson writes the same name, keeping the two directions
 * symmetric. The reader and writer must already be inside the enclosing object, because no
 * beginObject or endObject call is made here.
 */
package com.obvolin.obvolin.Auth.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.ChangePasswordMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
        "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
        "RemoveRedundantQualifierName", "UnusedImport", "unused", "REDUNDANT_PROJECTION",
        "DEPRECATION")
object ChangePasswordMutation_ResponseAdapter {
  object Data : Adapter<ChangePasswordMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("changePassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChangePasswordMutation.Data {
      var _changePassword: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _changePassword = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: with {"changePassword": true} the loop stores true and this returns
      // Data(changePassword = true). If the key was never seen, !! throws NullPointerException.
      return ChangePasswordMutation.Data(
        changePassword = _changePassword!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChangePasswordMutation.Data
    ) {
      writer.name("changePassword")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.changePassword)
    }
  }
}
