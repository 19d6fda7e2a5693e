/*
 * Converts the JSON data of the delete-chat-message mutation to DeleteChatMessageMutation.Data and
 * back, using the Apollo Kotlin Adapter interface. fromJson matches names against RESPONSE_NAMES
 * and keeps the single boolean. toJson writes that boolean as one name and value pair into an
 * object the caller has already begun.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Comments.DeleteChatMessageMutation

object DeleteChatMessageMutation_ResponseAdapter {
    object Data : Adapter<DeleteChatMessageMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("deleteChatMessage")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteChatMessageMutation.Data {
            var deleteChatMessage: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> deleteChatMessage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the deleteChatMessage key never appeared, the variable is still null and the !!
            // throws, so a response without that key fails here.
            return DeleteChatMessageMutation.Data(
                deleteChatMessage = deleteChatMessage!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteChatMessageMutation.Data) {
            writer.name("deleteChatMessage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteChatMessage)
        }
    }
}
