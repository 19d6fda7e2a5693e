/*
 * Describes the DeleteWorkspace GraphQL mutation for the Apollo Kotlin runtime. An instance holds
 * the required input, serializeVariables writes it through the variables adapter, and adapter()
 * reads the reply into Data. The id, name and query text come from constants in the companion
 * object, and the class keeps no other state.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.DeleteWorkspaceMutation_ResponseAdapter
import com.obvolin.obvolin.Workspace.adapter.DeleteWorkspaceMutation_VariablesAdapter
import com.obvolin.obvolin.Workspace.selections.DeleteWorkspaceMutationSelections
import com.obvolin.obvolin.type.DeleteWorkspaceInput

data class DeleteWorkspaceMutation(
  val input: DeleteWorkspaceInput,
) : Mutation<DeleteWorkspaceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DeleteWorkspaceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteWorkspaceMutation_ResponseAdapter.Data.obj()

  /**
   * The schema's Mutation type is written out in full because the plain name Mutation already
   * refers to the imported Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(DeleteWorkspaceMutationSelections.__root)
      .build()

  data class Data(
    val deleteWorkspace: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "769acb9b2d94b359e3c70fe01199c30a07d90add70cbed553f18fd8191214528"

    const val OPERATION_NAME: String = "DeleteWorkspace"

    /**
     * This is a getter rather than a const, so the string is built again on each read. ${'$'}
     * gives a literal dollar sign, so the text contains $input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteWorkspace(${'$'}input: DeleteWorkspaceInput!) { deleteWorkspace(input: ${'$'}input) }"
  }
}
