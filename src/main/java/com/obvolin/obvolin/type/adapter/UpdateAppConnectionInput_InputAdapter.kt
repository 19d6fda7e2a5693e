/*
 * Writes an UpdateAppConnectionInput as the fields of a JSON object that the caller has already
 * opened. Only id is written unconditionally. Every other field is emitted only when it is
 * Optional.Present, so the request carries exactly the fields the caller wrapped in Present.
 * Absent keys are omitted, and Present(null) keys are sent as explicit nulls. Keys follow the
 * alphabetical order of the toJson body, which JSON object semantics do not depend on.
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
import com.obvolin.obvolin.type.UpdateAppConnectionInput

object UpdateAppConnectionInput_InputAdapter : Adapter<UpdateAppConnectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateAppConnectionInput {
    // Reading this input type from JSON is rejected, because only serialization is supported.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateAppConnectionInput,
  ) {
    if (value.exportEnabled is Optional.Present) {
      writer.name("exportEnabled") 
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.exportEnabled)
    }
    if (value.exportWorkspaces is Optional.Present) {
      writer.name("exportWorkspaces") 
      // Present(listOf("w1")) writes "exportWorkspaces": ["w1"], and Present(null) writes
      // "exportWorkspaces": null. Elements use the non-null StringAdapter.
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.exportWorkspaces)
    }
    writer.name("id")
    // id sits between the optional fields only because of alphabetical placement, and it is
    // written unconditionally.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    if (value.importEnabled is Optional.Present) {
      writer.name("importEnabled") 
      NullableBooleanAdapter.present()
          .toJson(writer, customScalarAdapters, value.importEnabled)
    }
    if (value.refId is Optional.Present) {
      writer.name("refId") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.refId)
    }
    if (value.refType is Optional.Present) {
      writer.name("refType") 
      // refType is written through its enum adapter, and nullable() sends a bare null for
      // Present(null).
      DomainReferenceType_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.refType)
    }
    if (value.scheduledEventDefaultColor is Optional.Present) {
      writer.name("scheduledEventDefaultColor") 
      // The color string is passed through unchanged, because no format is checked here.
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.scheduledEventDefaultColor)
    }
    if (value.title is Optional.Present) {
      writer.name("title") 
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.title)
    }
  }
}
