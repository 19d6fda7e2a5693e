/*
 * Reads and writes the single Boolean result of the delete-attachment mutation, mapping the JSON
 * key "deleteAttachment" onto DeleteAttachmentMutation.Data.
 */
package com.obvolin.obvolin.Attachment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Attachment.DeleteAttachmentMutation

object DeleteAttachmentMutation_ResponseAdapter {
  object Data : Adapter<DeleteAttachmentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("deleteAttachment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteAttachmentMutation.Data {
      var deleteAttachment: Boolean? = null

      // The loop stores only the "deleteAttachment" key and stops as soon as selectName returns
      // anything other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> deleteAttachment =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable stays null and the !! throws, so every response
      // must carry this field.
      return DeleteAttachmentMutation.Data(
        deleteAttachment = deleteAttachment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteAttachmentMutation.Data
    ) {
      writer.name("deleteAttachment")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteAttachment)
    }
  }
}
