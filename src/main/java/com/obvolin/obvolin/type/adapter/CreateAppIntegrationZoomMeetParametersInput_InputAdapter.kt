/*
 * Serializes a CreateAppIntegrationZoomMeetParametersInput as two required strings,
 * externalLinkedAccountId and userId, into an object opened by the caller.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.CreateAppIntegrationZoomMeetParametersInput

object CreateAppIntegrationZoomMeetParametersInput_InputAdapter : Adapter<CreateAppIntegrationZoomMeetParametersInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAppIntegrationZoomMeetParametersInput {
    // Decoding is never valid for an input object, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateAppIntegrationZoomMeetParametersInput,
  ) {
    // Neither member is Optional, so both keys are always present, even when a string is empty.
    writer.name("externalLinkedAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalLinkedAccountId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
  }
}
