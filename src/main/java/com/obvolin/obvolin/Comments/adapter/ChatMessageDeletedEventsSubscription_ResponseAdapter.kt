/*
 * Converts the JSON payload of the chat-message-deleted subscription to and from its typed result
 * through three nested adapters. Data reads the root field and passes its object to
 * ChatMessageDeleted, which reads transaction and chatMessage. The nested ChatMessage adapter
 * reads just the id. Because that inner object carries only an id, it is read in one pass with
 * plain obj(), with no buffering or rewind. toJson mirrors this chain, writing each name and then
 * its value.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription

/**
 * @see [com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription]
 */
internal object ChatMessageDeletedEventsSubscription_ResponseAdapter {
  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription.Data]
   */
  object Data : Adapter<ChatMessageDeletedEventsSubscription.Data> {
    /**
     * The position in this list is the number that selectName returns and that the when below
     * matches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "chatMessageDeleted"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageDeletedEventsSubscription.Data {
      var chatMessageDeleted: ChatMessageDeletedEventsSubscription.ChatMessageDeleted? = null

      // Each pass handles one key. A duplicate key keeps the last value, and any unlisted result
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatMessageDeleted = ChatMessageDeleted.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A payload without chatMessageDeleted makes the !! throw NullPointerException rather than
      // return a Data holding null.
      return ChatMessageDeletedEventsSubscription.Data(
        chatMessageDeleted = chatMessageDeleted!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageDeletedEventsSubscription.Data
    ) {
      writer.name("chatMessageDeleted")
      ChatMessageDeleted.obj().toJson(writer, customScalarAdapters, value.chatMessageDeleted)
    }
  }

  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription.ChatMessageDeleted]
   */
  object ChatMessageDeleted : Adapter<ChatMessageDeletedEventsSubscription.ChatMessageDeleted> {
    /**
     * Index 0 maps to transaction and index 1 to chatMessage; this order must stay in step with
     * the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
      "chatMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageDeletedEventsSubscription.ChatMessageDeleted {
      var transaction: String? = null
      var chatMessage: ChatMessageDeletedEventsSubscription.ChatMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // transaction is optional, so a null or absent value is kept as null rather than treated
          // as an error.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is enough here, because the inner adapter reads its fields once and never
          // rewinds.
          1 -> chatMessage = ChatMessage.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only chatMessage is forced non-null; if it was never read, the !! throws.
      return ChatMessageDeletedEventsSubscription.ChatMessageDeleted(
        transaction = transaction,
        chatMessage = chatMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageDeletedEventsSubscription.ChatMessageDeleted
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("chatMessage")
      ChatMessage.obj().toJson(writer, customScalarAdapters, value.chatMessage)
    }
  }

  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription.ChatMessage]
   */
  object ChatMessage : Adapter<ChatMessageDeletedEventsSubscription.ChatMessage> {
    /**
     * The single name at index 0 is id, the only field this adapter reads or writes.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageDeletedEventsSubscription.ChatMessage {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, unlike the NullableStringAdapter used
          // for transaction.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws when the id key was absent, so every ChatMessage built here holds an id.
      return ChatMessageDeletedEventsSubscription.ChatMessage(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageDeletedEventsSubscription.ChatMessage
    ) {
      // The id is written without an enclosing object; the obj() wrapper at the call site adds the
      // braces.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
