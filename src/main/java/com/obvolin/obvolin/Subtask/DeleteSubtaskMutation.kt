/*
 * Describes the DeleteSubtask mutation as an Apollo operation that takes only a required input
 * variable. The overrides give the client the document, identifier and name. They write variables
 * through the generated variables adapter and parse the response into Data. rootField nests the
 * compiled selections under a data field of the Mutation root type.
 */
package com.obvolin.obvolin.Subtask

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Subtask.adapter.DeleteSubtaskMutation_ResponseAdapter
import com.obvolin.obvolin.Subtask.adapter.DeleteSubtaskMutation_VariablesAdapter
import com.obvolin.obvolin.Subtask.selections.DeleteSubtaskMutationSelections
import com.obvolin.obvolin.type.DeleteSubtaskInput

/**
 * Unlike the create and update subtask mutations, this one declares no transaction variable, so
 * there is nothing optional to omit. input is always sent.
 */
data class DeleteSubtaskMutation(
  val input: DeleteSubtaskInput,
) : Mutation<DeleteSubtaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteSubtaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteSubtaskMutation_ResponseAdapter.Data.obj()

  /**
   * The synthetic data field with the Mutation type is the root under which the deleteSubtask
   * selection is resolved.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
          name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
      ).selections(DeleteSubtaskMutationSelections.__root).build()

  /**
   * The single non-nullable Boolean is the whole result of deleteSubtask.
   */
  data class Data(
    val deleteSubtask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "4468f1bef257518e82bed4534bcba65b25c490987fba907bd22162cfc3b9db2a"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation DeleteSubtask($input: DeleteSubtaskInput!) {
     *   deleteSubtask(input: $input)
     * }
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeleteSubtask(\$input: DeleteSubtaskInput!) { deleteSubtask(input: \$input) }"

    const val OPERATION_NAME: String = "DeleteSubtask"
  }
}
