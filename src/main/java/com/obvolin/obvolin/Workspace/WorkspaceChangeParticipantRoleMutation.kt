/*
 * Describes the WorkspaceChangeParticipantRole GraphQL mutation. An instance holds an optional
 * transaction and a required ChangeWorkspaceParticipantRoleInput, serializeVariables writes both
 * through its variables adapter, and adapter() parses the reply into Data. The operation name, id
 * and query text all come from the companion object. The operation name is not the same as the
 * field it calls, changeWorkspaceParticipantRole.
 */
package com.obvolin.obvolin.Workspace

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Workspace.adapter.WorkspaceChangeParticipantRoleMutation_ResponseAdapter
import com.obvolin.obvolin.Workspace.adapter.WorkspaceChangeParticipantRoleMutation_VariablesAdapter
import com.obvolin.obvolin.Workspace.selections.WorkspaceChangeParticipantRoleMutationSelections
import com.obvolin.obvolin.type.ChangeWorkspaceParticipantRoleInput

data class WorkspaceChangeParticipantRoleMutation(
  val transaction: Optional<String> = Optional.Absent,
  val input: ChangeWorkspaceParticipantRoleInput,
) : Mutation<WorkspaceChangeParticipantRoleMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = WorkspaceChangeParticipantRoleMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun adapter(): Adapter<Data> =
      WorkspaceChangeParticipantRoleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.obvolin.obvolin.type.Mutation.type)
      .selections(WorkspaceChangeParticipantRoleMutationSelections.__root)
      .build()

  data class Data(
    val changeWorkspaceParticipantRole: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * id() returns this fixed string as is, and each mutation in this package has its own value.
     */
    const val OPERATION_ID: String =
        "cc15ee6d97d67982c8af07d3041e38ed9fab8f81d0269671cd9453ac286f897f"

    /**
     * This matches the name after the mutation keyword in OPERATION_DOCUMENT. The selected field
     * is changeWorkspaceParticipantRole, so renaming one does not rename the other.
     */
    const val OPERATION_NAME: String = "WorkspaceChangeParticipantRole"

    /**
     * Both variables are passed unchanged to the field arguments. Only input is marked non-null
     * with !, which matches the non-Optional input property.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation WorkspaceChangeParticipantRole(${'$'}transaction: String, ${'$'}input: ChangeWorkspaceParticipantRoleInput!) { changeWorkspaceParticipantRole(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
