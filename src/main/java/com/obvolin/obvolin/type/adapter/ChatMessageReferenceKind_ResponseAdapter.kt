/*
 * Converts ChatMessageReferenceKind between its constant and the string form.
 * CreateChatMessageInput's adapter also uses this toJson to write refType.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.ChatMessageReferenceKind

object ChatMessageReferenceKind_ResponseAdapter : Adapter<ChatMessageReferenceKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageReferenceKind {
    // The !! rejects a null string with a NullPointerException, so safeValueOf always gets a real
    // value.
    val rawValue = reader.nextString()!!
    return ChatMessageReferenceKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatMessageReferenceKind,
  ) {
    writer.value(value.rawValue)
  }
}
