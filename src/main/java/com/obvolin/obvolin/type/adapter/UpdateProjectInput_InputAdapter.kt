/*
 * Serializes an UpdateProjectInput for a request. id and name are always written, while dueDate,
 * plainStatus, priority, settings and startDate are optional and written only when their Optional
 * is Present. The dates go through NullableAnyAdapter, the status-typed fields through an enum
 * adapter, and settings as a nested object. fromJson always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateProjectInput

object UpdateProjectInput_InputAdapter : Adapter<UpdateProjectInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateProjectInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateProjectInput,
  ) {
    // NullableAnyAdapter writes the held value according to its runtime type, such as a string,
    // number, map or list, so the JSON form of the date depends on what dueDate holds.
    // Present(null) writes null.
    if (value.dueDate is Optional.Present) {
      writer.name("dueDate")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.dueDate)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    if (value.plainStatus is Optional.Present) {
      writer.name("plainStatus")
      // nullable() lets Present(null) write "plainStatus": null, and any other value is written as
      // its rawValue string.
      ProjectPlainStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.plainStatus)
    }
    if (value.priority is Optional.Present) {
      writer.name("priority")
      ProjectPlainStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.priority)
    }
    if (value.settings is Optional.Present) {
      writer.name("settings")
      // obj() wraps the settings fields in braces, nullable() lets Present(null) write "settings":
      // null, and present() unwraps the Optional.
      ProjectSettingsInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.settings)
    }
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.startDate)
    }
  }
}
