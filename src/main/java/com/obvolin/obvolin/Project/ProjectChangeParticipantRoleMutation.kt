/*
 * Defines the ProjectChangeParticipantRole GraphQL mutation as an Apollo Mutation whose Data holds
 * one Boolean. The request uses id, document and name, serializeVariables writes transaction and
 * input, and adapter() then parses the reply. The three companion values are fixed, so only the
 * variables change between instances.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.ProjectChangeParticipantRoleMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.ProjectChangeParticipantRoleMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.ProjectChangeParticipantRoleMutationSelections
import com.obvolin.obvolin.type.ChangeProjectParticipantRoleInput

data class ProjectChangeParticipantRoleMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: ChangeProjectParticipantRoleInput,
) : Mutation<ProjectChangeParticipantRoleMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passes this whole object, so the adapter reads both transaction and input from it; input has
    // no default, matching the non-null ChangeProjectParticipantRoleInput! in the document.
    ProjectChangeParticipantRoleMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = ProjectChangeParticipantRoleMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(
    ProjectChangeParticipantRoleMutationSelections.__root
  ).build()

  data class Data(
    val changeProjectParticipantRole: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * Returned by id() as the operation's identifier; it is a fixed value tied to this operation
     * and does not vary with the variables.
     */
    const val OPERATION_ID: String =
        "9ca8c32e70f6f39988311a2fd9e996313e881dc55454d8ca06480ec28bd25087"

    val OPERATION_DOCUMENT: String
      get() = "mutation ProjectChangeParticipantRole(${'$'}transaction: String, ${'$'}input: ChangeProjectParticipantRoleInput!) { changeProjectParticipantRole(transaction: ${'$'}transaction, input: ${'$'}input) }"

    const val OPERATION_NAME: String = "ProjectChangeParticipantRole"
  }
}
