/*
 * Describes the CreateTask GraphQL mutation for the Apollo Kotlin client. An instance carries an
 * optional transaction string and a required CreateTaskInput, and Apollo calls its methods to send
 * and decode it. The variables adapter writes this instance's fields as JSON next to the operation
 * text. The response adapter turns the server's data object into Data, and rootField supplies the
 * selection tree that the response is matched against.
 */
package com.obvolin.obvolin.Task

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Task.adapter.CreateTaskMutation_ResponseAdapter
import com.obvolin.obvolin.Task.adapter.CreateTaskMutation_VariablesAdapter
import com.obvolin.obvolin.Task.selections.CreateTaskMutationSelections
import com.obvolin.obvolin.type.CreateTaskInput

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class CreateTaskMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateTaskInput,
) : Mutation<CreateTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField  = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(CreateTaskMutationSelections.__root).build()

  data class Data(
    val createTask: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "fee5cd6b25d5cab37f7c517b12d26ae3bf51cc250e11633a8b3332066e3c34ba"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateTask(${'$'}transaction: String, ${'$'}input: CreateTaskInput!) { createTask(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "CreateTask"
  }
}
