/*
 * Defines the TeamChangeParticipantRole GraphQL mutation for Apollo Kotlin: an optional
 * transaction string and a required ChangeTeamParticipantRoleInput go out, and the
 * changeTeamParticipantRole Boolean comes back. Outgoing requests combine the companion's fixed
 * document, name and id with the variables from serializeVariables(). Incoming JSON is turned into
 * Data by adapter(), and rootField() gives the field tree, rooted at the Mutation type, that
 * describes the same result.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.TeamChangeParticipantRoleMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.TeamChangeParticipantRoleMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.TeamChangeParticipantRoleMutationSelections
import com.obvolin.obvolin.type.ChangeTeamParticipantRoleInput

data class TeamChangeParticipantRoleMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: ChangeTeamParticipantRoleInput,
) : Mutation<TeamChangeParticipantRoleMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeamChangeParticipantRoleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<TeamChangeParticipantRoleMutation.Data> =
      TeamChangeParticipantRoleMutation_ResponseAdapter.Data.obj()

  /**
   * The tree is rooted at a field called "data" of the schema's Mutation type and takes its
   * children from the generated selections. It mirrors the operation text, so the response can be
   * walked field by field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(TeamChangeParticipantRoleMutationSelections.__root)
  .build()

  data class Data(
    val changeTeamParticipantRole: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "81f154ddbc3b0dcf751249efc65b8641066db9726713f5419f1a67b6a74cde1c"

    const val OPERATION_NAME: String = "TeamChangeParticipantRole"

    val OPERATION_DOCUMENT: String
      get() = "mutation TeamChangeParticipantRole(${'$'}transaction: String, ${'$'}input: ChangeTeamParticipantRoleInput!) { changeTeamParticipantRole(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
