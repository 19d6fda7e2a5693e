/*
 * Writes a LeaveTeamInput as a JSON object body whose only pair is the required "team" string.
 * Reading throws.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.LeaveTeamInput

object LeaveTeamInput_InputAdapter : Adapter<LeaveTeamInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaveTeamInput {
    // This input is only sent, so any read is treated as a misuse.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaveTeamInput,
  ) {
    // The single field is always written, with no optional handling. The enclosing braces belong
    // to the caller.
    writer.name("team")
    StringAdapter.toJson(writer, customScalarAdapters, value.team)
  }
}
