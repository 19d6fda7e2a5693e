/*
 * Describes a GraphQL mutation that sends a task update and a task creation together in one
 * request, both tied to the same optional transaction variable. serializeVariables hands this
 * instance to the variables adapter, and the response is parsed into Data holding one Boolean per
 * root field.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.TaskSliceMutation_ResponseAdapter
import com.obvolin.obvolin.Task.adapter.TaskSliceMutation_VariablesAdapter
import com.obvolin.obvolin.Task.selections.TaskSliceMutationSelections
import com.obvolin.obvolin.type.CreateTaskInput
import com.obvolin.obvolin.type.UpdateTaskInput

/**
 * transaction defaults to Optional.Absent, which in Apollo leaves the variable unsent rather than
 * sending an explicit null, while updateInput and createInput are always required.
 */
data class TaskSliceMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val updateInput: UpdateTaskInput,
  val createInput: CreateTaskInput,
) : Mutation<TaskSliceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance, so the adapter writes transaction, updateInput and createInput from its
   * properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TaskSliceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TaskSliceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(TaskSliceMutationSelections.__root).build()

  /**
   * Both results are non-null Booleans, one for each root field in the document.
   */
  data class Data(
    val updateTask: Boolean,
    val createTask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "23d013ce6e9af42789ea907ad13fc7a5095059e6baf88e0a459fc1751b00c29f"

    /**
     * The ${'$'} sequences yield a literal dollar sign so Kotlin does not read $transaction as a
     * string template, and both root fields receive the same $transaction value.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "mutation TaskSlice(${'$'}transaction: String, ${'$'}updateInput: UpdateTaskInput!, ${'$'}createInput: CreateTaskInput!) { updateTask(transaction: ${'$'}transaction, input: ${'$'}updateInput) createTask(transaction: ${'$'}transaction, input: ${'$'}createInput) }"

    const val OPERATION_NAME: String = "TaskSlice"
  }
}
