/*
 * Writes a DateTimeInput as a dateOnly boolean and a value. The value goes through AnyAdapter, so
 * its runtime type decides the JSON form.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.DateTimeInput

object DateTimeInput_InputAdapter : Adapter<DateTimeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateTimeInput {
    // This input is only sent, so decoding throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DateTimeInput,
  ) {
    writer.name("dateOnly")
    // dateOnly is always written as a JSON boolean literal, even when false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.dateOnly)
    writer.name("value")
    // AnyAdapter writes value without conversion, so a String stays a JSON string and a Map
    // becomes a nested object.
    AnyAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
