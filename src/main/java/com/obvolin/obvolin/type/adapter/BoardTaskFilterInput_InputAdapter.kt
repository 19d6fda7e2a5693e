/*
 * Writes a BoardTaskFilterInput as fromDate and toDate, each passed through AnyAdapter. The two
 * bounds therefore keep whatever representation the caller stored in them.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.BoardTaskFilterInput

object BoardTaskFilterInput_InputAdapter : Adapter<BoardTaskFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoardTaskFilterInput {
    // Decoding is unsupported because input objects never appear in responses, so it throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BoardTaskFilterInput,
  ) {
    writer.name("fromDate")
    // No date conversion happens here: AnyAdapter writes the value's runtime type as is, so a
    // string stays a string and a number stays a number.
    AnyAdapter.toJson(writer, customScalarAdapters, value.fromDate)
    writer.name("toDate")
    AnyAdapter.toJson(writer, customScalarAdapters, value.toDate)
  }
}
