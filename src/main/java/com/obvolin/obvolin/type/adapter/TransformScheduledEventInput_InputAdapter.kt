/*
 * Writes a TransformScheduledEventInput as request JSON: the id string and a recurrence object,
 * both required and written on every call. Reading this type back always throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.type.TransformScheduledEventInput

object TransformScheduledEventInput_InputAdapter : Adapter<TransformScheduledEventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TransformScheduledEventInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransformScheduledEventInput,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("recurrence")
    // obj() puts the recurrence fields written by the rule input adapter inside their own braces,
    // which gives "recurrence": {...} nested within this object.
    CreateScheduledEventRecurrenceRuleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.recurrence)
  }
}
