/*
 * Describes the UpdateNote GraphQL mutation to the Apollo runtime. It holds an optional
 * transaction string and a required UpdateNoteInput, and it supplies the operation id, text and
 * name. Writing the variables and reading the response are passed to two separate adapter objects.
 * The reply carries a single Boolean, updateNote.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.UpdateNoteMutation_ResponseAdapter
import com.obvolin.obvolin.Note.adapter.UpdateNoteMutation_VariablesAdapter
import com.obvolin.obvolin.Note.selections.UpdateNoteMutationSelections
import com.obvolin.obvolin.type.UpdateNoteInput

/**
 * transaction defaults to Optional.Absent, Apollo's marker for a value that was not supplied,
 * which is distinct from Optional.Present(null); input has no default and must always be given.
 */
data class UpdateNoteMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UpdateNoteInput
) : Mutation<UpdateNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters): Unit = UpdateNoteMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateNoteMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree rooted at the schema's Mutation type, with the selection set taken from
   * UpdateNoteMutationSelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(UpdateNoteMutationSelections.__root).build()

  data class Data(
    val updateNote: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "43bb01fb94d21e0686646f68656089232fc252198eba7a102f48b5a57e6f7ac6"

    const val OPERATION_NAME: String = "UpdateNote"

    /**
     * The text declares transaction as nullable String and input as non-null UpdateNoteInput!,
     * which matches the constructor, where only input is required.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateNote(\$transaction: String, \$input: UpdateNoteInput!) { updateNote(transaction: \$transaction, input: \$input) }"
  }
}
