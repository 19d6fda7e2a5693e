/*
 * Writes Google Calendar integration parameters as the inner fields of a GraphQL input object. The
 * enclosing braces come from the caller, such as the obj() wrapper in
 * CreateAppIntegrationInput_InputAdapter. calendarId, exportEnabled, externalLinkedAccountId and
 * importEnabled are always written. The remaining fields are written only when their Optional is
 * Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateAppIntegrationGoogleCalendarParametersInput

object CreateAppIntegrationGoogleCalendarParametersInput_InputAdapter :
    Adapter<CreateAppIntegrationGoogleCalendarParametersInput> {
  /**
   * Throws on every call because this input type is only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAppIntegrationGoogleCalendarParametersInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAppIntegrationGoogleCalendarParametersInput) {
    writer.name("calendarId")
    StringAdapter.toJson(writer, customScalarAdapters, value.calendarId)
    // exportEnabled and importEnabled are plain Booleans here, so false is written explicitly
    // rather than omitted.
    writer.name("exportEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.exportEnabled)
    if (value.exportWorkspaces is Optional.Present) {
      writer.name("exportWorkspaces")
      // This path writes the list with no nullable() step, unlike the same field in
      // CreateGoogleCalendarAppConnectionInput_InputAdapter. A Present list of "w1" and "w2"
      // writes ["w1","w2"].
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.exportWorkspaces)
    }
    writer.name("externalLinkedAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalLinkedAccountId)
    writer.name("importEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.importEnabled)
    if (value.refId is Optional.Present) {
      writer.name("refId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refId)
    }
    if (value.refType is Optional.Present) {
      writer.name("refType")
      // refType is optional and nullable, so Present(null) writes "refType": null while Absent
      // leaves the key out.
      DomainReferenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.refType)
    }
    if (value.scheduledEventDefaultColor is Optional.Present) {
      writer.name("scheduledEventDefaultColor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.scheduledEventDefaultColor)
    }
  }
}
