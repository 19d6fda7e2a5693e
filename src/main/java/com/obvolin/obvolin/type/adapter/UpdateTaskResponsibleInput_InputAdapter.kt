/*
 * Serializes the responsible change set of a task update, with separate lists of entries to add,
 * delete and edit. Each list is written only when its Optional is Present. Added and edited
 * entries are objects written by TaskResponsibleInput_InputAdapter, and deleted ones are plain
 * strings. Reading is unsupported and throws.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.UpdateTaskResponsibleInput

object UpdateTaskResponsibleInput_InputAdapter : Adapter<UpdateTaskResponsibleInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateTaskResponsibleInput {
    // Input-only type, so parsing is refused.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateTaskResponsibleInput
  ) {
    if (value.addedResponsible is Optional.Present) {
      writer.name("addedResponsible")
      // obj() gives each added entry its own JSON object inside the array; an Optional.Present
      // empty list writes [], while Absent writes no key.
      TaskResponsibleInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.addedResponsible)
    }

    if (value.deletedResponsible is Optional.Present) {
      writer.name("deletedResponsible")
      // Deleted entries are given only as strings, not as full objects.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.deletedResponsible)
    }

    if (value.editedResponsible is Optional.Present) {
      writer.name("editedResponsible")
      TaskResponsibleInput_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters,
          value.editedResponsible)
    }
  }
}
