/*
 * Maps ChatMessageKind between enum constants and JSON strings, resolving input via safeValueOf
 * and writing output from rawValue.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.type.ChatMessageKind

object ChatMessageKind_ResponseAdapter : Adapter<ChatMessageKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageKind {
    // Because of the !!, a null read throws before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return ChatMessageKind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatMessageKind,
  ) {
    writer.value(value.rawValue)
  }
}
