/*
 * Writes the four fields of an external linked account input, client, id, provider and token, into
 * the current JSON object. Decoding throws, as it does for the other input adapters.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.AddExternalLinkedAccountInput

object AddExternalLinkedAccountInput_InputAdapter : Adapter<AddExternalLinkedAccountInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddExternalLinkedAccountInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddExternalLinkedAccountInput,
  ) {
    // client and provider are written with their response adapters rather than StringAdapter, so
    // their encoding follows those adapters.
    writer.name("client")
    Oauth2Client_ResponseAdapter.toJson(writer, customScalarAdapters, value.client)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("provider")
    Oauth2Provider_ResponseAdapter.toJson(writer, customScalarAdapters, value.provider)
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
