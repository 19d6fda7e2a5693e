/*
 * Serializes the variables of UpdateTeamMutation as fields of an object the caller has opened: an
 * optional transaction string, then the input object. Reading is refused.
 */
package com.obvolin.obvolin.Team.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Team.UpdateTeamMutation
import com.obvolin.obvolin.type.adapter.UpdateTeamInput_InputAdapter

object UpdateTeamMutation_VariablesAdapter : Adapter<UpdateTeamMutation> {
  /**
   * Always throws IllegalStateException, so this adapter never parses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateTeamMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateTeamMutation,
  ) {
    // Only Present writes the key, and StringAdapter requires its value to be a non-null String.
    // Absent writes nothing.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // The input is written unconditionally.
    UpdateTeamInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
