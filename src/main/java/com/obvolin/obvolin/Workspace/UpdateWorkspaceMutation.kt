/*
 * Describes the UpdateWorkspace GraphQL mutation. An instance holds the variables, and
 * serializeVariables passes them to the variables adapter. adapter() turns the reply into Data,
 * and id, document and name come from the companion constants. The transaction variable defaults
 * to Optional.Absent, while input must always be given.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.UpdateWorkspaceMutation_ResponseAdapter
import com.obvolin.obvolin.Workspace.adapter.UpdateWorkspaceMutation_VariablesAdapter
import com.obvolin.obvolin.Workspace.selections.UpdateWorkspaceMutationSelections
import com.obvolin.obvolin.type.UpdateWorkspaceInput

data class UpdateWorkspaceMutation(
  val transaction: Optional<String> = Optional.Absent,
  val input: UpdateWorkspaceInput,
) : Mutation<UpdateWorkspaceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateWorkspaceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateWorkspaceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(UpdateWorkspaceMutationSelections.__root)
      .build()

  /**
   * Data holds one non-null Boolean that matches the single field selected in OPERATION_DOCUMENT.
   * No other part of the reply is kept here.
   */
  data class Data(
    val updateWorkspace: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "624df3e80cd0be5fbbf92f4f9b2fb48787f85b8e09f45b127b58bf5c38137e48"

    const val OPERATION_NAME: String = "UpdateWorkspace"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateWorkspace(${'$'}transaction: String, ${'$'}input: UpdateWorkspaceInput!) { updateWorkspace(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
