/*
 * Wraps the CreateWorkspace mutation for the Apollo client. An instance carries the required
 * input, and serializeVariables passes the instance to the generated variables adapter. adapter()
 * parses the response into Data, and rootField() exposes the compiled selections under a field
 * named data, typed as the schema's Mutation root.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.CreateWorkspaceMutation_ResponseAdapter
import com.obvolin.obvolin.Workspace.adapter.CreateWorkspaceMutation_VariablesAdapter
import com.obvolin.obvolin.Workspace.selections.CreateWorkspaceMutationSelections
import com.obvolin.obvolin.type.CreateWorkspaceInput

data class CreateWorkspaceMutation(
  val input: CreateWorkspaceInput
) : Mutation<CreateWorkspaceMutation.Data> {
  /**
   * id, document and name all return the companion constants, so editing the document text leaves
   * OPERATION_ID unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateWorkspaceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateWorkspaceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
    .selections(CreateWorkspaceMutationSelections.__root)
    .build()

  data class Data(
    val createWorkspace: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a4411acb7617b8afc6d045ae25547310591edc799c48f7829a666143c4df3702"

    /**
     * The ${'$'} template writes a literal dollar sign, so the sent text reads $input and does not
     * trigger Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation CreateWorkspace(${'$'}input: CreateWorkspaceInput!) { createWorkspace(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "CreateWorkspace"
  }
}
