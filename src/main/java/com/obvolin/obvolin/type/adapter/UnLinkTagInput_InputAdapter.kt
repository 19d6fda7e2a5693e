/*
 * Serializes an UnLinkTagInput into a JSON object that the caller has already opened. The task is
 * written unconditionally, while recurrenceScope and tags are written only when they are
 * Optional.Present.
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
import com.obvolin.obvolin.type.UnLinkTagInput

object UnLinkTagInput_InputAdapter : Adapter<UnLinkTagInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnLinkTagInput {
    // Decoding is refused because this type is only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnLinkTagInput,
  ) {
    if (value.recurrenceScope is Optional.Present) {
      writer.name("recurrenceScope") 
      // The enum goes through its own adapter, and nullable() lets Present(null) write an explicit
      // null.
      RecurrenceScope_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.recurrenceScope)
    }
    if (value.tags is Optional.Present) {
      writer.name("tags") 
      // There is no nullable() step here, so a Present value must hold a real list:
      // Present(listOf("t1")) writes "tags": ["t1"]. Leaving the key out is possible only with
      // Absent.
      StringAdapter.list().present()
          .toJson(writer, customScalarAdapters, value.tags)
    }
    writer.name("task")
    StringAdapter.toJson(writer, customScalarAdapters, value.task)
  }
}
