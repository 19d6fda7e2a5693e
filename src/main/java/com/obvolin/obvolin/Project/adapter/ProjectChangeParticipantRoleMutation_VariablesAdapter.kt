/*
 * Serializes the variables of ProjectChangeParticipantRoleMutation: an optional transaction, then
 * the input object written by ChangeProjectParticipantRoleInput_InputAdapter. Reading them is
 * refused.
 */
package com.obvolin.obvolin.Project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Project.ProjectChangeParticipantRoleMutation
import com.obvolin.obvolin.type.adapter.ChangeProjectParticipantRoleInput_InputAdapter

object ProjectChangeParticipantRoleMutation_VariablesAdapter : Adapter<ProjectChangeParticipantRoleMutation> {
  /**
   * Variables are never deserialized, so fromJson throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProjectChangeParticipantRoleMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProjectChangeParticipantRoleMutation,
  ) {
    // The key is written only for Optional.Present; with Present(null) the nullable string adapter
    // outputs a JSON null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // The writer must be inside an open JSON object, since each value is preceded by name(); obj()
    // then opens a nested one for input.
    ChangeProjectParticipantRoleInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
