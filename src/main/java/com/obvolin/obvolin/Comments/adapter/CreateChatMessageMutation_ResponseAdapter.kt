/*
 * Converts the createChatMessage mutation result, which is a single Boolean field, between JSON
 * and CreateChatMessageMutation.Data. fromJson scans the keys for that name, and toJson writes it
 * back under the same name.
 */
package com.obvolin.obvolin.Comments.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Comments.CreateChatMessageMutation

/**
 * @see [com.obvolin.obvolin.Comments.CreateChatMessageMutation]
 */
internal object CreateChatMessageMutation_ResponseAdapter {
  /**
   * @see [com.obvolin.obvolin.Comments.CreateChatMessageMutation.Data]
   */
  object Data : Adapter<CreateChatMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createChatMessage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateChatMessageMutation.Data {
      var createChatMessage: Boolean? = null

      // Each key is read in turn. A repeated createChatMessage keeps its last value, and any
      // unlisted result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createChatMessage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException when createChatMessage never appeared, so every Data
      // built here holds a definite true or false.
      return CreateChatMessageMutation.Data(
        createChatMessage = createChatMessage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateChatMessageMutation.Data
    ) {
      writer.name("createChatMessage")
      // The Boolean is written bare after its name; no object braces are opened in this method.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.createChatMessage)
    }
  }
}
