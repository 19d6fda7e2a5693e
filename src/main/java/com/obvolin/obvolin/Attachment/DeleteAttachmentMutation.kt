/*
 * Describes the DeleteAttachment GraphQL mutation for the Apollo Kotlin client. It carries one
 * DeleteAttachmentInput, which the variables adapter writes out as the single `input` variable.
 * The server's reply is decoded by the response adapter into a Data holding one Boolean. The
 * companion object supplies the id, query text and name that the overrides return.
 */
package com.obvolin.obvolin.Attachment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Attachment.adapter.DeleteAttachmentMutation_ResponseAdapter
import com.obvolin.obvolin.Attachment.adapter.DeleteAttachmentMutation_VariablesAdapter
import com.obvolin.obvolin.Attachment.selections.DeleteAttachmentMutationSelections
import com.obvolin.obvolin.type.DeleteAttachmentInput

data class DeleteAttachmentMutation(val input: DeleteAttachmentInput) : Mutation<DeleteAttachmentMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteAttachmentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteAttachmentMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Mutation type, with the field selections taken from
   * DeleteAttachmentMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
    ).selections(DeleteAttachmentMutationSelections.__root)
        .build()

  /**
   * deleteAttachment is a non-null Boolean, so a reply must carry a value for that field to be
   * decoded.
   */
  data class Data(
    val deleteAttachment: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "f9ef2b3ca1e9566cfeb4c8ab812304ff7be61db243f6cf4ee6e78b746c57f5fa"

    /**
     * ${'$'} yields a literal dollar sign, so the text declares a variable named input of type
     * DeleteAttachmentInput! and passes it to deleteAttachment.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteAttachment(${'$'}input: DeleteAttachmentInput!) { deleteAttachment(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "DeleteAttachment"
  }
}
