/*
 * Converts the JSON payload of the chat-message-created subscription to and from its typed result,
 * using one adapter per level of nesting. Data reads the root field and hands its object to
 * ChatMessageCreated, which reads transaction and chatMessage. ChatMessage then re-reads that same
 * inner object through the shared ChatMessageF fragment adapter. Writing follows the same chain
 * from outer to inner, emitting each field name before delegating its value.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription
import com.obvolin.obvolin.fragment.ChatMessageFImpl_ResponseAdapter

/**
 * @see [com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription]
 */
internal object ChatMessageCreatedEventsSubscription_ResponseAdapter {
  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription.Data]
   */
  object Data : Adapter<ChatMessageCreatedEventsSubscription.Data> {
    /**
     * The index of each name here is the number matched by the when below, so reordering this list
     * without reordering the branches would put values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "chatMessageCreated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageCreatedEventsSubscription.Data {
      var chatMessageCreated: ChatMessageCreatedEventsSubscription.ChatMessageCreated? = null

      // Each pass handles one key of the object. A repeated key overwrites the earlier value, and
      // any result other than a listed index ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it opens and closes the inner JSON object
          // around its own field reads.
          0 -> chatMessageCreated = ChatMessageCreated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException when chatMessageCreated never appeared, so a response
      // lacking it fails here instead of producing a partial Data.
      return ChatMessageCreatedEventsSubscription.Data(
        chatMessageCreated = chatMessageCreated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageCreatedEventsSubscription.Data
    ) {
      writer.name("chatMessageCreated")
      ChatMessageCreated.obj().toJson(writer, customScalarAdapters, value.chatMessageCreated)
    }
  }

  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription.ChatMessageCreated]
   */
  object ChatMessageCreated : Adapter<ChatMessageCreatedEventsSubscription.ChatMessageCreated> {
    /**
     * Index 0 is transaction and index 1 is chatMessage, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
      "chatMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageCreatedEventsSubscription.ChatMessageCreated {
      var transaction: String? = null
      var chatMessage: ChatMessageCreatedEventsSubscription.ChatMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction may be JSON null or missing entirely; both cases leave it null, and
          // neither is rejected.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole chatMessage object, and the rewind in ChatMessage.fromJson
          // relies on that buffering to read the object again from its start.
          1 -> chatMessage = ChatMessage.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ChatMessageCreatedEventsSubscription.ChatMessageCreated(
        transaction = transaction,
        chatMessage = chatMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageCreatedEventsSubscription.ChatMessageCreated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("chatMessage")
      ChatMessage.obj(true).toJson(writer, customScalarAdapters,
          value.chatMessage)
    }
  }

  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription.ChatMessage]
   */
  object ChatMessage : Adapter<ChatMessageCreatedEventsSubscription.ChatMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageCreatedEventsSubscription.ChatMessage {
      // Rewinds to the first field of the buffered object so the fragment adapter sees every
      // field, including any already consumed.
      reader.rewind()
      val chatMessageF = ChatMessageFImpl_ResponseAdapter.ChatMessageF.fromJson(reader,
          customScalarAdapters)

      return ChatMessageCreatedEventsSubscription.ChatMessage(
        chatMessageF = chatMessageF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageCreatedEventsSubscription.ChatMessage
    ) {
      // This writes only the fragment's fields; the enclosing object braces come from the obj
      // wrapper at the call site.
      ChatMessageFImpl_ResponseAdapter.ChatMessageF.toJson(writer, customScalarAdapters,
          value.chatMessageF)
    }
  }
}
