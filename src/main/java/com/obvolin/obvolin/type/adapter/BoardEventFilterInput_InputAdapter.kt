/*
 * Serializes a BoardEventFilterInput as its fromDate and toDate members. Both go through
 * AnyAdapter, so the runtime type of each value decides its JSON shape.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.BoardEventFilterInput

object BoardEventFilterInput_InputAdapter : Adapter<BoardEventFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardEventFilterInput {
    // This adapter exists only for sending, so any attempt to decode this input from JSON fails
    // with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BoardEventFilterInput,
  ) {
    writer.name("fromDate")
    // Both members are always written. AnyAdapter emits whatever the property holds (a string,
    // number, map, list or null) without converting it.
    AnyAdapter.toJson(writer, customScalarAdapters, value.fromDate)
    writer.name("toDate")
    AnyAdapter.toJson(writer, customScalarAdapters, value.toDate)
  }
}
