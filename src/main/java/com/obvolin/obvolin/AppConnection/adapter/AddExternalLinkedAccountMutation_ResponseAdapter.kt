/*
 * Converts the JSON payload of the add-linked-account mutation to and from its Kotlin classes.
 * Data reads the single top-level field and hands its nested object to AddExternalLinkedAccount,
 * which fills five fields from scalar and enum adapters. Each fromJson collects values into
 * nullable locals, then builds the result with !!, so every listed field is required. Each toJson
 * writes the same fields back as name-value pairs.
 */
package com.obvolin.obvolin.AppConnection.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.AddExternalLinkedAccountMutation
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.UserExternalLinkedAccountState
import com.obvolin.obvolin.type.adapter.Oauth2Provider_ResponseAdapter
import com.obvolin.obvolin.type.adapter.UserExternalLinkedAccountState_ResponseAdapter

object AddExternalLinkedAccountMutation_ResponseAdapter {
  object Data : Adapter<AddExternalLinkedAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addExternalLinkedAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddExternalLinkedAccountMutation.Data {
      var addExternalLinkedAccount: AddExternalLinkedAccountMutation.AddExternalLinkedAccount? =
          null
      // selectName gives the position of the current key in RESPONSE_NAMES, and any other result
      // breaks the loop. A repeated key simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> addExternalLinkedAccount = AddExternalLinkedAccount.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If addExternalLinkedAccount never appeared, !! throws a NullPointerException instead of
      // returning partial data.
      return AddExternalLinkedAccountMutation.Data(
        addExternalLinkedAccount = addExternalLinkedAccount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddExternalLinkedAccountMutation.Data,
    ) {
      writer.name("addExternalLinkedAccount")
      // obj() adds the object braces around the nested fields, matching how fromJson reads them.
      AddExternalLinkedAccount.obj().toJson(writer, customScalarAdapters,
          value.addExternalLinkedAccount)
    }
  }

  object AddExternalLinkedAccount :
      Adapter<AddExternalLinkedAccountMutation.AddExternalLinkedAccount> {
    val RESPONSE_NAMES: List<String> =
        listOf("createdAt", "id", "name", "provider", "state")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddExternalLinkedAccountMutation.AddExternalLinkedAccount {
      // createdAt goes through AnyAdapter, so it is kept as an untyped value rather than parsed
      // into a date type.
      var createdAt: Any? = null
      var id: String? = null
      var name: String? = null
      var provider: Oauth2Provider? = null
      var state: UserExternalLinkedAccountState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> provider = Oauth2Provider_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> state = UserExternalLinkedAccountState_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: for example, an object holding only id and name leaves createdAt
      // null, and the first !! throws.
      return AddExternalLinkedAccountMutation.AddExternalLinkedAccount(
        createdAt = createdAt!!,
        id = id!!,
        name = name!!,
        provider = provider!!,
        state = state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddExternalLinkedAccountMutation.AddExternalLinkedAccount,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, with each name immediately
      // followed by its value.
      writer.name("createdAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("provider")
      Oauth2Provider_ResponseAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("state")
      UserExternalLinkedAccountState_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.state)
    }
  }
}
