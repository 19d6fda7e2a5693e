/*
 * Reads and writes the getChatMessages query result as nested Kotlin objects through Apollo Kotlin
 * adapters. Data hands the getChatMessages object to GetChatMessages, which reads a list of
 * messages and an optional timestamp. Each message goes to ChatMessage, which hands the whole
 * object to the shared ChatMessageF fragment adapter. toJson follows the same path down and writes
 * name and value pairs into objects the caller opens.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Comments.GetChatMessagesQuery
import com.obvolin.obvolin.fragment.ChatMessageFImpl_ResponseAdapter

object GetChatMessagesQuery_ResponseAdapter {
    object ChatMessage : Adapter<GetChatMessagesQuery.ChatMessage> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.ChatMessage {
            // Rewind so the fragment adapter reads the whole buffered object
            reader.rewind()
            // The fragment adapter reads the message fields from the rewound reader, and its
            // result is the only value passed to the ChatMessage constructor.
            val chatMessageF = ChatMessageFImpl_ResponseAdapter.ChatMessageF.fromJson(reader, customScalarAdapters)
            return GetChatMessagesQuery.ChatMessage(
                    chatMessageF
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.ChatMessage) {
            ChatMessageFImpl_ResponseAdapter.ChatMessageF.toJson(writer, customScalarAdapters, value.chatMessageF)
        }
    }

    object Data : Adapter<GetChatMessagesQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("getChatMessages")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.Data {
            var getChatMessages: GetChatMessagesQuery.GetChatMessages? = null
            while (true) {
                // selectName returns the index of the current name in RESPONSE_NAMES. Only index 0
                // is handled, and any other result, including the end of the object, ends the
                // loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> getChatMessages = GetChatMessages.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing getChatMessages key leaves the variable null, and the !! then throws.
            return GetChatMessagesQuery.Data(
                getChatMessages = getChatMessages!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.Data) {
            writer.name("getChatMessages")
            GetChatMessages.obj()
                    .toJson(writer, customScalarAdapters, value.getChatMessages)
        }
    }

    object GetChatMessages : Adapter<GetChatMessagesQuery.GetChatMessages> {
        val RESPONSE_NAMES: List<String> = listOf("chatMessages", "timestamp")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatMessagesQuery.GetChatMessages {
            var chatMessages: List<GetChatMessagesQuery.ChatMessage?>? = null
            var timestamp: Any? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Passing true makes obj buffer each element, so the reader.rewind() in
                    // ChatMessage.fromJson can return to that element's start. nullable() lets a
                    // single element be JSON null, while the list itself is required by the !!
                    // below.
                    0 -> chatMessages = ChatMessage.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                    // The timestamp accepts any JSON value and stays null when its key is absent,
                    // so unlike chatMessages it is optional.
                    1 -> timestamp = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetChatMessagesQuery.GetChatMessages(
                chatMessages = chatMessages!!,
                timestamp = timestamp
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatMessagesQuery.GetChatMessages) {
            writer.name("chatMessages")
            // The write path uses the same adapter chain as the read path, so the output has the
            // same shape as the input.
            ChatMessage.obj(true).nullable().list()
                    .toJson(writer, customScalarAdapters, value.chatMessages)
            writer.name("timestamp")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.timestamp)
        }
    }
}
