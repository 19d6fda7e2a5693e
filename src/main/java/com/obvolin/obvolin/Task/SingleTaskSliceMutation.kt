/*
 * Sends a delete and a create as one GraphQL mutation request, so a task can be replaced in a
 * single round trip. Both top-level fields take the same transaction variable, and each takes its
 * own input object. The variables adapter writes all three properties. The response adapter fills
 * Data with one Boolean per field, and rootField exposes both fields through one selection tree.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.SingleTaskSliceMutation_ResponseAdapter
import com.obvolin.obvolin.Task.adapter.SingleTaskSliceMutation_VariablesAdapter
import com.obvolin.obvolin.Task.selections.SingleTaskSliceMutationSelections
import com.obvolin.obvolin.type.CreateTaskInput
import com.obvolin.obvolin.type.DeleteTaskInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class SingleTaskSliceMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val deleteInput: DeleteTaskInput,
  val createInput: CreateTaskInput,
) : Mutation<SingleTaskSliceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SingleTaskSliceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SingleTaskSliceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField  = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(SingleTaskSliceMutationSelections.__root).build()

  data class Data(
    val deleteTask: Boolean,
    val createTask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "7f08614da0d3eb26a457422dfe81b022c83814ba0ac372b9b3fe8d91b7024608"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation SingleTaskSlice(${'$'}transaction: String, ${'$'}deleteInput: DeleteTaskInput!, ${'$'}createInput: CreateTaskInput!) { deleteTask(transaction: ${'$'}transaction, input: ${'$'}deleteInput) createTask(transaction: ${'$'}transaction, input: ${'$'}createInput) }"

    const val OPERATION_NAME: String = "SingleTaskSlice"
  }
}
