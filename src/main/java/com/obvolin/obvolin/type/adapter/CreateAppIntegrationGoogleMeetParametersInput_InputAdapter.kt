/*
 * Writes a CreateAppIntegrationGoogleMeetParametersInput as defaultAccessKind and
 * externalLinkedAccountId. The enum goes through GoogleMeetAccessKind_ResponseAdapter, and the
 * account id goes through StringAdapter.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.CreateAppIntegrationGoogleMeetParametersInput

object CreateAppIntegrationGoogleMeetParametersInput_InputAdapter : Adapter<CreateAppIntegrationGoogleMeetParametersInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAppIntegrationGoogleMeetParametersInput {
    // This input cannot be parsed from a response, so the read path throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateAppIntegrationGoogleMeetParametersInput,
  ) {
    writer.name("defaultAccessKind")
    // The access kind's JSON form comes from GoogleMeetAccessKind_ResponseAdapter.toJson, so
    // changing that adapter changes this payload.
    GoogleMeetAccessKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.defaultAccessKind)
    writer.name("externalLinkedAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalLinkedAccountId)
  }
}
