/*
 * Writes the single input variable of CreateAttachmentUploadUrlMutation as a nested JSON object
 * under "input", inside an object the caller has already opened. Reading is refused.
 */
package com.obvolin.obvolin.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.CreateAttachmentUploadUrlMutation
import com.obvolin.obvolin.type.adapter.CreateAttachmentUploadUrl_InputAdapter

object CreateAttachmentUploadUrlMutation_VariablesAdapter : Adapter<CreateAttachmentUploadUrlMutation> {
  /**
   * Every call throws IllegalStateException, so this adapter only serializes.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateAttachmentUploadUrlMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateAttachmentUploadUrlMutation,
  ) {
    // Unconditional, because there are no optional variables. obj() adds the braces.
    writer.name("input")
    CreateAttachmentUploadUrl_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
