/*
 * Sends two root mutations, createWorkspace and createTeam, in a single operation. The workspace
 * and team inputs are required, and both fields share an optional transaction string. The
 * generated variables adapter writes the variables, and the response is parsed into Data, which
 * holds one Boolean per field.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.CreateWorkspaceTeamMutation_ResponseAdapter
import com.obvolin.obvolin.Workspace.adapter.CreateWorkspaceTeamMutation_VariablesAdapter
import com.obvolin.obvolin.Workspace.selections.CreateWorkspaceTeamMutationSelections
import com.obvolin.obvolin.type.CreateTeamInput
import com.obvolin.obvolin.type.CreateWorkspaceInput

data class CreateWorkspaceTeamMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val workspace: CreateWorkspaceInput,
  val team: CreateTeamInput
) : Mutation<CreateWorkspaceTeamMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateWorkspaceTeamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateWorkspaceTeamMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
    .selections(CreateWorkspaceTeamMutationSelections.__root)
    .build()

  /**
   * Both flags are non-null Booleans, and each one is named after the root field whose result it
   * holds.
   */
  data class Data(
    val createWorkspace: Boolean,
    val createTeam: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e3e8e2ef720fe10d9f243f6b7f841f5f098e98c05ac345bf733b4e4dfdfa0e5b"

    /**
     * $transaction is declared once as a nullable String and passed to both fields. $workspace
     * becomes the input of createWorkspace, and $team becomes the input of createTeam.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateWorkspaceTeam(${'$'}transaction: String, ${'$'}workspace: CreateWorkspaceInput!, ${'$'}team: CreateTeamInput!) { createWorkspace(transaction: ${'$'}transaction, input: ${'$'}workspace) createTeam(transaction: ${'$'}transaction, input: ${'$'}team) }"

    const val OPERATION_NAME: String = "CreateWorkspaceTeam"
  }
}
