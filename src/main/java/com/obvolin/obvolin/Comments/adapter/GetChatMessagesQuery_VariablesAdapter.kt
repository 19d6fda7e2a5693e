/*
 * Writes the single input variable of GetChatMessagesQuery as a nested JSON object inside an
 * object the caller has already opened. Reading is refused.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.GetChatMessagesQuery
import com.obvolin.obvolin.type.adapter.GetChatMessagesInput_InputAdapter

object GetChatMessagesQuery_VariablesAdapter : Adapter<GetChatMessagesQuery> {
  /**
   * Throws IllegalStateException on every call, so this adapter can only write.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChatMessagesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatMessagesQuery,
  ) {
    // name() is valid only inside an open object, so the caller must have begun the enclosing one.
    writer.name("input")
    GetChatMessagesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
