/*
 * Writes a CreateChatMessageInput. Attachments and reply are emitted only when present. Id,
 * message, refId and refType are always written, with refType as the rawValue from
 * ChatMessageReferenceKind_ResponseAdapter.
 */
package com.obvolin.obvolin.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.obvolin.obvolin.type.CreateChatMessageInput

object CreateChatMessageInput_InputAdapter : Adapter<CreateChatMessageInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatMessageInput {
    // Reading this input from JSON is unsupported and throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateChatMessageInput,
  ) {
    // Absent attachments leave out the key. Present(["a","b"]) writes "attachments":["a","b"], and
    // Present(emptyList()) writes [].
    if (value.attachments is Optional.Present) {
      writer.name("attachments")
      StringAdapter.list().present().toJson(writer, customScalarAdapters, value.attachments)
    }
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("refId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refId)
    writer.name("refType")
    // ChatMessageReferenceKind_ResponseAdapter writes refType.rawValue as a plain string.
    ChatMessageReferenceKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.refType)
    // The reply key appears only for Optional.Present. The wrapped adapter is the non-null
    // StringAdapter, so the present value is a string and never a JSON null.
    if (value.reply is Optional.Present) {
      writer.name("reply")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.reply)
    }
  }
}
