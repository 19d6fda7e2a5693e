/*
 * Defines the RestoreNote mutation. The constructor values become the $transaction and $input
 * variables, and serializeVariables hands their writing to the variables adapter. The response
 * adapter reads back a single boolean, restoreNote. As a data class, its equality and hashing
 * follow the two properties, unlike the field-less subscriptions.
 */
package com.obvolin.obvolin.Note

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Note.adapter.RestoreNoteMutation_ResponseAdapter
import com.obvolin.obvolin.Note.adapter.RestoreNoteMutation_VariablesAdapter
import com.obvolin.obvolin.Note.selections.RestoreNoteMutationSelections
import com.obvolin.obvolin.type.RestoreNoteInput

data class RestoreNoteMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: RestoreNoteInput
) : Mutation<RestoreNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this so the adapter reads both properties from the instance.
    RestoreNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RestoreNoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type)
    .selections(RestoreNoteMutationSelections.__root).build()

  data class Data(
    val restoreNote: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "c20508415abe54ee72168cf4d567d3e92d8a42d9f851cf53edbd5e7be4630197"

    /**
     * Each $ is escaped so Kotlin keeps the variable names literally instead of interpolating
     * them; input is declared non-null with !, while transaction may be null.
     */
    val OPERATION_DOCUMENT: String = "mutation RestoreNote(\$transaction: String, \$input: RestoreNoteInput!) { restoreNote(transaction: \$transaction, input: \$input) }"

    const val OPERATION_NAME: String = "RestoreNote"
  }
}
