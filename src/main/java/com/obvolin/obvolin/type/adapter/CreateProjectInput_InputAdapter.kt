/*
 * Serializes a CreateProjectInput into name/value pairs of a JSON object for an outgoing GraphQL
 * request, and refuses to read one. toJson writes id, name and workspace every time. Each other
 * field is written only when it is Optional.Present, so an Absent value drops its key while
 * Present(null) writes an explicit null. Nested inputs go through their own adapters wrapped by
 * obj(), and customScalarAdapters is passed down unchanged.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateProjectInput

object CreateProjectInput_InputAdapter : Adapter<CreateProjectInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateProjectInput {
    // Any call throws IllegalStateException through error(), so this adapter can write the type
    // but never parse it.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateProjectInput,
  ) {
    // The is-check skips an Absent field and also smart-casts it to Optional.Present, the type
    // that present() takes; for example, Present(null) writes "dueDate": null.
    if (value.dueDate is Optional.Present) {
      writer.name("dueDate")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.dueDate)
    }
    if (value.folder is Optional.Present) {
      writer.name("folder")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.folder)
    }
    if (value.guests is Optional.Present) {
      writer.name("guests")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.guests)
    }
    // Required fields have no Optional wrapper and are always written, keeping the same
    // alphabetical key order as the optional ones.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    if (value.participants is Optional.Present) {
      writer.name("participants")
      // Each participant becomes its own JSON object inside the array, and Present(null) writes
      // null rather than an empty array.
      ProjectParticipantInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.participants)
    }
    if (value.settings is Optional.Present) {
      writer.name("settings")
      ProjectSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.settings)
    }
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startDate)
    }
    writer.name("workspace")
    StringAdapter.toJson(writer, customScalarAdapters, value.workspace)
  }
}
