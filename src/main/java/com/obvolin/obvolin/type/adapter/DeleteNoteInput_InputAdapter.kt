/*
 * Writes a DeleteNoteInput as a required id and an optional soft flag, which is emitted only when
 * it is Optional.Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.DeleteNoteInput

object DeleteNoteInput_InputAdapter : Adapter<DeleteNoteInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNoteInput {
    // Reading is unsupported for input objects and throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteNoteInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // With soft Absent the payload is just {"id":...}. With Present(true) it adds "soft":true, so
    // the server can tell an unset flag from an explicit false.
    if (value.soft is Optional.Present) {
      writer.name("soft")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.soft)
    }
  }
}
