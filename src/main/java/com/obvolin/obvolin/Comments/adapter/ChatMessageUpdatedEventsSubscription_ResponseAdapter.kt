/*
 * Converts the JSON payload of the chat-message-updated subscription to and from its typed result,
 * with one adapter per level. Data reads the root field and delegates its object to
 * ChatMessageUpdated, which collects transaction and chatMessage. The ChatMessage adapter replays
 * the buffered inner object through the shared ChatMessageF fragment adapter. Serialising walks
 * the same chain outer to inner, naming each field before writing its value.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.ChatMessageFImpl_ResponseAdapter

/**
 * @see [com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription]
 */
internal object ChatMessageUpdatedEventsSubscription_ResponseAdapter {
  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription.Data]
   */
  object Data : Adapter<ChatMessageUpdatedEventsSubscription.Data> {
    /**
     * Each name's index here is the number the when below compares against, so the two must be
     * kept in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "chatMessageUpdated"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageUpdatedEventsSubscription.Data {
      var chatMessageUpdated: ChatMessageUpdatedEventsSubscription.ChatMessageUpdated? = null

      // Each pass reads one key. A later duplicate replaces an earlier value, and any result
      // outside the listed indexes stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter handle the begin and end of the inner JSON object.
          0 -> chatMessageUpdated = ChatMessageUpdated.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If chatMessageUpdated was missing, the !! throws NullPointerException instead of creating
      // a Data with a null field.
      return ChatMessageUpdatedEventsSubscription.Data(
        chatMessageUpdated = chatMessageUpdated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageUpdatedEventsSubscription.Data
    ) {
      writer.name("chatMessageUpdated")
      ChatMessageUpdated.obj().toJson(writer, customScalarAdapters, value.chatMessageUpdated)
    }
  }

  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription.ChatMessageUpdated]
   */
  object ChatMessageUpdated : Adapter<ChatMessageUpdatedEventsSubscription.ChatMessageUpdated> {
    /**
     * Index 0 is transaction and index 1 is chatMessage, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "transaction",
      "chatMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageUpdatedEventsSubscription.ChatMessageUpdated {
      var transaction: String? = null
      var chatMessage: ChatMessageUpdatedEventsSubscription.ChatMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing transaction stays null and is accepted.
          0 -> transaction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the chatMessage object; the rewind in ChatMessage.fromJson depends
          // on this buffering to read it again from the start.
          1 -> chatMessage = ChatMessage.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ChatMessageUpdatedEventsSubscription.ChatMessageUpdated(
        transaction = transaction,
        chatMessage = chatMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageUpdatedEventsSubscription.ChatMessageUpdated
    ) {
      writer.name("transaction")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transaction)

      writer.name("chatMessage")
      ChatMessage.obj(true).toJson(writer, customScalarAdapters,
          value.chatMessage)
    }
  }

  /**
   * @see [com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription.ChatMessage]
   */
  object ChatMessage : Adapter<ChatMessageUpdatedEventsSubscription.ChatMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageUpdatedEventsSubscription.ChatMessage {
      // Resets to the first field of the buffered object so the fragment adapter reads the
      // complete set of fields.
      reader.rewind()
      val chatMessageF = ChatMessageFImpl_ResponseAdapter.ChatMessageF.fromJson(reader,
          customScalarAdapters)

      return ChatMessageUpdatedEventsSubscription.ChatMessage(
        chatMessageF = chatMessageF
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageUpdatedEventsSubscription.ChatMessage
    ) {
      // Writes the fragment's fields only; the obj wrapper at the call site provides the
      // surrounding object.
      ChatMessageFImpl_ResponseAdapter.ChatMessageF.toJson(writer, customScalarAdapters,
          value.chatMessageF)
    }
  }
}
