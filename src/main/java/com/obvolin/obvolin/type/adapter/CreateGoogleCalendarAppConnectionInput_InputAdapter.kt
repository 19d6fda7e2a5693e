/*
 * Writes a Google Calendar connection request as GraphQL input fields. calendarId,
 * externalLinkedAccountId and id are always written. Every other field, including the export and
 * import flags, is sent only when its Optional is Present. Compared with
 * CreateAppIntegrationGoogleCalendarParametersInput_InputAdapter, the flags here are nullable and
 * optional, and title is an extra field.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateGoogleCalendarAppConnectionInput

object CreateGoogleCalendarAppConnectionInput_InputAdapter : Adapter<CreateGoogleCalendarAppConnectionInput> {
  /**
   * Always throws, because this input only goes outward.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGoogleCalendarAppConnectionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateGoogleCalendarAppConnectionInput) {
    writer.name("calendarId")
    StringAdapter.toJson(writer, customScalarAdapters, value.calendarId)
    // Absent omits exportEnabled, Present(false) writes false and Present(null) writes null,
    // giving three distinct outcomes for one flag.
    if (value.exportEnabled is Optional.Present) {
      writer.name("exportEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.exportEnabled)
    }
    if (value.exportWorkspaces is Optional.Present) {
      writer.name("exportWorkspaces")
      // nullable() sits between list() and present(), so Present(null) writes "exportWorkspaces":
      // null, while Present of an empty list writes [].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.exportWorkspaces)
    }
    writer.name("externalLinkedAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.externalLinkedAccountId)
    // id is required here, unlike in CreateNoteInput_InputAdapter and
    // CreateAttachmentUploadUrl_InputAdapter, where it is optional.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.importEnabled is Optional.Present) {
      writer.name("importEnabled")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.importEnabled)
    }
    if (value.refId is Optional.Present) {
      writer.name("refId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refId)
    }
    if (value.refType is Optional.Present) {
      writer.name("refType")
      DomainReferenceType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.refType)
    }
    if (value.scheduledEventDefaultColor is Optional.Present) {
      writer.name("scheduledEventDefaultColor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.scheduledEventDefaultColor)
    }
    // title is optional and splits Absent from Present(null) in the same way as the other nullable
    // strings.
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
  }
}
