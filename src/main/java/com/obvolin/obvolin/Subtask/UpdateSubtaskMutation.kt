/*
 * Describes the UpdateSubtask mutation as an Apollo operation. It has the same shape as
 * CreateSubtask: an optional transaction variable, a required input, and generated adapters for
 * variables and response. The overrides give the client the document, identifier and name.
 * rootField places the compiled selections under the Mutation root type.
 */
package com.obvolin.obvolin.Subtask

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Subtask.adapter.UpdateSubtaskMutation_ResponseAdapter
import com.obvolin.obvolin.Subtask.adapter.UpdateSubtaskMutation_VariablesAdapter
import com.obvolin.obvolin.Subtask.selections.UpdateSubtaskMutationSelections
import com.obvolin.obvolin.type.UpdateSubtaskInput

/**
 * Leaving transaction at Optional.Absent omits the variable. Optional.Present(null) sends null for
 * the nullable String parameter instead. input must always be given as an UpdateSubtaskInput.
 */
data class UpdateSubtaskMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UpdateSubtaskInput,
) : Mutation<UpdateSubtaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSubtaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateSubtaskMutation_ResponseAdapter.Data.obj()

  /**
   * The synthetic data field typed as the Mutation root anchors the updateSubtask selection tree.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
          name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
      ).selections(UpdateSubtaskMutationSelections.__root).build()

  /**
   * updateSubtask is non-nullable, mirroring the single Boolean field the document selects.
   */
  data class Data(
    val updateSubtask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b06f7fdf5be0829603fe3561a162b6f8d356ea9d1245b5b36ec64511ffaa3f02"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation UpdateSubtask($transaction: String, $input: UpdateSubtaskInput!) {
     *   updateSubtask(transaction: $transaction, input: $input)
     * }
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateSubtask(\$transaction: String, \$input: UpdateSubtaskInput!) { updateSubtask(transaction: \$transaction, input: \$input) }"

    const val OPERATION_NAME: String = "UpdateSubtask"
  }
}
