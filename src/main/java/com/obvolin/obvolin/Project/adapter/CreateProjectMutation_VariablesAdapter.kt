/*
 * Serializes CreateProjectMutation variables into the request's JSON object, writing "transaction"
 * only when it was supplied and "input" every time; decoding is rejected.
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
import com.obvolin.obvolin.Project.CreateProjectMutation
import com.obvolin.obvolin.type.adapter.CreateProjectInput_InputAdapter

object CreateProjectMutation_VariablesAdapter : Adapter<CreateProjectMutation> {
  /**
   * These are outgoing variables, so fromJson throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateProjectMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateProjectMutation,
  ) {
    // Present(null) still writes the key with a JSON null, while Absent leaves the key out
    // entirely.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() surrounds the input fields with their own braces as a nested object.
    CreateProjectInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
