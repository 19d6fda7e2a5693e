/*
 * Writes an app integration request whose provider-specific settings go in nested objects for
 * Google Calendar, Google Meet and Zoom, each sent only when its Optional is Present. id, kind and
 * title are always written. Each nested parameter set is handed to its own input adapter wrapped
 * with obj(), which adds the object braces those adapters leave out.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateAppIntegrationInput

object CreateAppIntegrationInput_InputAdapter : Adapter<CreateAppIntegrationInput> {
  /**
   * Always throws, because this type is only serialized.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateAppIntegrationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateAppIntegrationInput) {
    if (value.googleCalendarParameters is Optional.Present) {
      writer.name("googleCalendarParameters")
      // The wrapping order matters: present() unwraps the Optional, nullable() turns a null into a
      // JSON null, and obj() opens and closes the nested object around the inner adapter's fields.
      CreateAppIntegrationGoogleCalendarParametersInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.googleCalendarParameters)
    }
    if (value.googleMeetParameters is Optional.Present) {
      writer.name("googleMeetParameters")
      CreateAppIntegrationGoogleMeetParametersInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.googleMeetParameters)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("kind")
    // kind is required and non-null, so it is written through the enum adapter without wrappers.
    AppIntegrationKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    if (value.zoomMeetParameters is Optional.Present) {
      writer.name("zoomMeetParameters")
      CreateAppIntegrationZoomMeetParametersInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.zoomMeetParameters)
    }
  }
}
