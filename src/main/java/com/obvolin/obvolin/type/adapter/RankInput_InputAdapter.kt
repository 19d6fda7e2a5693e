/*
 * Writes a RankInput as a JSON object body with two required pairs: "rank", a double, and
 * "resource", a DomainReferenceType raw string. Reading is rejected.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.RankInput

object RankInput_InputAdapter : Adapter<RankInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankInput {
    // This type only appears in requests, so parsing it throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RankInput,
  ) {
    // DoubleAdapter writes a JSON number, so a rank of 1.5 becomes "rank":1.5.
    writer.name("rank")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("resource")
    // The resource enum is written as its rawValue string through the shared domain reference
    // adapter.
    DomainReferenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.resource)
  }
}
