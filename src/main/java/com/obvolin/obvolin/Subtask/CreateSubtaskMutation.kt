/*
 * Describes the CreateSubtask mutation as an Apollo operation. The constructor holds the
 * variables, and the overrides give the client the document, identifier and name.
 * serializeVariables writes this object through the generated variables adapter. The response
 * adapter parses results into Data, and rootField ties the compiled selections to the schema's
 * Mutation type.
 */
package com.obvolin.obvolin.Subtask

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Subtask.adapter.CreateSubtaskMutation_ResponseAdapter
import com.obvolin.obvolin.Subtask.adapter.CreateSubtaskMutation_VariablesAdapter
import com.obvolin.obvolin.Subtask.selections.CreateSubtaskMutationSelections
import com.obvolin.obvolin.type.CreateSubtaskInput

/**
 * transaction defaults to Optional.Absent, so a caller can leave the variable out, unlike
 * Optional.Present(null), which sends an explicit null. input has no default, matching
 * CreateSubtaskInput! in the document.
 */
data class CreateSubtaskMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateSubtaskInput,
) : Mutation<CreateSubtaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateSubtaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateSubtaskMutation_ResponseAdapter.Data.obj()

  /**
   * Wraps the compiled selections in a synthetic field named data, typed as the Mutation root
   * type.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
          name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
      ).selections(CreateSubtaskMutationSelections.__root).build()

  /**
   * createSubtask is a non-nullable Kotlin Boolean, which is the field's whole result.
   */
  data class Data(
    val createSubtask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "3d14fcb628354781f33b57c280343024546ffacc9c08f03f478a0d8dee11bbfb"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation CreateSubtask($transaction: String, $input: CreateSubtaskInput!) {
     *   createSubtask(transaction: $transaction, input: $input)
     * }
     */
    val OPERATION_DOCUMENT: String =
        "mutation CreateSubtask(\$transaction: String, \$input: CreateSubtaskInput!) { createSubtask(transaction: \$transaction, input: \$input) }"

    const val OPERATION_NAME: String = "CreateSubtask"
  }
}
