/*
 * Writes the DeleteChatMessageMutation variables into the enclosing JSON object: the optional
 * transaction first, then the required input. Parsing them is not supported.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.Comments.DeleteChatMessageMutation
import com.obvolin.obvolin.type.adapter.DeleteChatMessageInput_InputAdapter

object DeleteChatMessageMutation_VariablesAdapter : Adapter<DeleteChatMessageMutation> {
  /**
   * Throws on every call, as its message says, because these input values have no read path here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteChatMessageMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteChatMessageMutation,
  ) {
    // Checking for Present rather than null keeps an omitted value apart from an explicit null:
    // Absent writes no key, while Present(null) writes "transaction":null.
    if (value.transaction is Optional.Present) {
      writer.name("transaction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transaction)
    }
    writer.name("input")
    // obj() wraps the delegated writes in begin and end object calls, so input becomes a nested
    // object.
    DeleteChatMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
