/*
 * Writes a WorkspaceSettingsInput as request JSON in which every field is optional and appears
 * only when its Optional is Present, so an input with every field Absent produces no pairs. It
 * carries the color types, two default colors, an inherit flag, the timer modal flag and a
 * timezone string. fromJson always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.WorkspaceSettingsInput

object WorkspaceSettingsInput_InputAdapter : Adapter<WorkspaceSettingsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WorkspaceSettingsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WorkspaceSettingsInput,
  ) {
    if (value.colorTypes is Optional.Present) {
      writer.name("colorTypes")
      // The adapters are layered: obj() braces each color type, list() makes the array, nullable()
      // permits a null list, and present() unwraps the Optional. So Present(listOf(a, b)) writes
      // [{...}, {...}] and Present(null) writes null.
      ColorTypeInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.colorTypes)
    }
    if (value.defaultScheduledEventColor is Optional.Present) {
      writer.name("defaultScheduledEventColor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.defaultScheduledEventColor)
    }
    if (value.defaultTaskColor is Optional.Present) {
      writer.name("defaultTaskColor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.defaultTaskColor)
    }
    // The boolean flags are nullable, so Present can send true, false or an explicit null, while
    // Absent leaves the key out.
    if (value.inheritColorTypes is Optional.Present) {
      writer.name("inheritColorTypes")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.inheritColorTypes)
    }
    if (value.showTaskTimerFinalizationModal is Optional.Present) {
      writer.name("showTaskTimerFinalizationModal")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.showTaskTimerFinalizationModal)
    }
    // timezone is a nullable string, so Present(null) sends an explicit null, whereas Absent omits
    // the key.
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone)
    }
  }
}
