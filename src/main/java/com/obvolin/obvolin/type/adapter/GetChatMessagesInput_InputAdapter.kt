/*
 * Writes a GetChatMessagesInput as GraphQL input JSON and never reads it back. refId and refType
 * are always written, while limit and timestamp appear only when they are Optional.Present.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.GetChatMessagesInput

object GetChatMessagesInput_InputAdapter : Adapter<GetChatMessagesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatMessagesInput,
  ) {
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // DoubleAdapter is not nullable, so limit can be absent or a number but never an explicit
      // null; for example, Present(20.0) writes "limit": 20.0.
      DoubleAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)

    writer.name("refType")
    // refType is required and is written by the ChatMessageReferenceKind enum adapter with no null
    // wrapper.
    ChatMessageReferenceKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)

    if (value.timestamp is Optional.Present) {
      writer.name("timestamp")
      // timestamp is passed to NullableAnyAdapter, so Present(null) writes null and any other
      // value is written as a generic value.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.timestamp)
    }
  }
}
