/*
 * Writes the single input variable of DeleteAttachmentMutation as a nested object inside the JSON
 * object the caller has open.
 */
package com.obvolin.obvolin.Attachment.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Attachment.DeleteAttachmentMutation
import com.obvolin.obvolin.type.adapter.DeleteAttachmentInput_InputAdapter

object DeleteAttachmentMutation_VariablesAdapter : Adapter<DeleteAttachmentMutation> {
  /**
   * Throws IllegalStateException on any call, since variables are only ever written for the
   * request.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteAttachmentMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteAttachmentMutation,
  ) {
    // The key is written on every call, and obj() puts braces around the fields from the input
    // adapter.
    writer.name("input")
    DeleteAttachmentInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
