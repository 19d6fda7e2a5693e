/*
 * Writes a LeaveProjectInput into request JSON: the required "projectId", then "timeblockAssignee"
 * only when supplied. Reading is rejected.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.LeaveProjectInput

object LeaveProjectInput_InputAdapter : Adapter<LeaveProjectInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveProjectInput {
    // Input objects are never parsed from responses, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaveProjectInput,
  ) {
    // Pairs are written into an object that the caller has already opened.
    writer.name("projectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
    // Absent leaves the key out. Present goes through StringAdapter.present(), which unwraps the
    // value and expects a non-null string, so this field cannot be sent as JSON null.
    if (value.timeblockAssignee is Optional.Present) {
      writer.name("timeblockAssignee")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.timeblockAssignee)
    }
  }
}
