/*
 * Describes the DeleteTask GraphQL mutation, in the same form as the create mutation but with a
 * DeleteTaskInput. Apollo serializes this instance's transaction and input through the variables
 * adapter and sends them with OPERATION_DOCUMENT. It decodes the reply into Data through the
 * response adapter, and rootField gives the selection tree for the single deleteTask field.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.DeleteTaskMutation_ResponseAdapter
import com.obvolin.obvolin.Task.adapter.DeleteTaskMutation_VariablesAdapter
import com.obvolin.obvolin.Task.selections.DeleteTaskMutationSelections
import com.obvolin.obvolin.type.DeleteTaskInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class DeleteTaskMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: DeleteTaskInput,
) : Mutation<DeleteTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField  = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(DeleteTaskMutationSelections.__root).build()

  data class Data(
    val deleteTask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "61679034cb6ea26f757ec958e6df1c169ceb8a6c565bb5dc5b79c74df01db123"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation DeleteTask(${'$'}transaction: String, ${'$'}input: DeleteTaskInput!) { deleteTask(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "DeleteTask"
  }
}
