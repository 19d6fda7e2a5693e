/*
 * Serializes the input variable of SetLastReferenceMutation and hands the object's fields to
 * SetLastReferenceInput_InputAdapter. No optional variables exist, and parsing is blocked.
 */
package com.obvolin.obvolin.User.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.User.SetLastReferenceMutation
import com.obvolin.obvolin.type.adapter.SetLastReferenceInput_InputAdapter

object SetLastReferenceMutation_VariablesAdapter : Adapter<SetLastReferenceMutation> {
  /**
   * Throws on every call, so this adapter never reads JSON.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetLastReferenceMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetLastReferenceMutation,
  ) {
    // obj() wraps the delegated fields in begin and end object calls, which gives "input":{...}.
    writer.name("input")
    SetLastReferenceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
