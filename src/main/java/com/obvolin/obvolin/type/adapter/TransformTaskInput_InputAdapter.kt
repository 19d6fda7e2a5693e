/*
 * Serializes a TransformTaskInput with two required keys: id as a string and recurrence as a
 * nested object. fromJson always throws IllegalStateException.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.TransformTaskInput

object TransformTaskInput_InputAdapter : Adapter<TransformTaskInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransformTaskInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransformTaskInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("recurrence")
    // Without obj(), the recurrence rule's pairs would have no braces of their own. With it, they
    // become a nested JSON object under the recurrence key.
    CreateTaskRecurrenceRuleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recurrence)
  }
}
