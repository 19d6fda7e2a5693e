/*
 * Describes the DeleteNote GraphQL mutation for the Apollo client. Its shape mirrors the create
 * mutation: id(), name() and document() return the companion constants, and serializeVariables()
 * hands this instance to the variables adapter. adapter() turns the reply into Data, which carries
 * only the deleteNote Boolean, and rootField() roots the selections at the schema's Mutation type.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.DeleteNoteMutation_ResponseAdapter
import com.obvolin.obvolin.Note.adapter.DeleteNoteMutation_VariablesAdapter
import com.obvolin.obvolin.Note.selections.DeleteNoteMutationSelections
import com.obvolin.obvolin.type.DeleteNoteInput

/**
 * An Absent transaction is not the same as Present(null). The document declares $transaction as a
 * nullable String, while input is required as DeleteNoteInput!.
 */
data class DeleteNoteMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: DeleteNoteInput,
) : Mutation<DeleteNoteMutation.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DeleteNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteNoteMutation_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data" of the schema Mutation type, whose children come from
   * DeleteNoteMutationSelections.__root.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type).selections(DeleteNoteMutationSelections.__root).build()

  data class Data(
    val deleteNote: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a1a3eb5647692622a0a12b6639ded9b9b08fce9a09d40abde8dc4e92d37d7d4c"
    const val OPERATION_NAME: String = "DeleteNote"
    /**
     * Recomputed on every read. The ${'$'} escapes keep the GraphQL variable markers as plain
     * dollar signs.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteNote(${'$'}transaction: String, ${'$'}input: DeleteNoteInput!) { deleteNote(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
