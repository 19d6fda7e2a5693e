/*
 * Writes a LinkTagInput as GraphQL input JSON; reading it back throws. task is always written,
 * while recurrenceScope and tags are written only when they are Optional.Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.LinkTagInput

object LinkTagInput_InputAdapter : Adapter<LinkTagInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinkTagInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LinkTagInput,
  ) {
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope")
      RecurrenceScope_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // Neither the list nor its entries are nullable, so tags is either omitted or a concrete
      // array: Present(listOf("x")) writes ["x"], and an empty list writes [].
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.tags)
    }
    writer.name("task")
    // task has no Optional wrapper, so it is written last on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.task)
  }
}
