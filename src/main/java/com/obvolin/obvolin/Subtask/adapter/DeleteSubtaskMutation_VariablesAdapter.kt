/*
 * Writes the one "input" variable of DeleteSubtaskMutation as a nested object into a JSON object
 * that must already be open on the writer. There is no "transaction" entry. Reading the variables
 * back always throws.
 */
package com.obvolin.obvolin.Subtask.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Subtask.DeleteSubtaskMutation
import com.obvolin.obvolin.type.adapter.DeleteSubtaskInput_InputAdapter

object DeleteSubtaskMutation_VariablesAdapter : Adapter<DeleteSubtaskMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteSubtaskMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteSubtaskMutation,
  ) {
    writer.name("input")
    // obj() opens and closes the nested object that holds the input's fields.
    DeleteSubtaskInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
