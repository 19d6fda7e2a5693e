/*
 * Wraps the TeamAddParticipants GraphQL mutation, which calls bulkAddTeamParticipants with an
 * optional transaction and a required BulkAddTeamParticipantsInput and gets back one Boolean. Each
 * request is built from the document text, name and id held in the companion object, plus the
 * variables written by serializeVariables(). Responses come back through the object adapter from
 * adapter() and are turned into Data.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.TeamAddParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.TeamAddParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.TeamAddParticipantsMutationSelections
import com.obvolin.obvolin.type.BulkAddTeamParticipantsInput

data class TeamAddParticipantsMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: BulkAddTeamParticipantsInput,
) : Mutation<TeamAddParticipantsMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeamAddParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter, so the response's data object is
   * parsed into Data with its single bulkAddTeamParticipants flag.
   */
  override fun adapter(): Adapter<TeamAddParticipantsMutation.Data> =
      TeamAddParticipantsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(TeamAddParticipantsMutationSelections.__root)
  .build()

  data class Data(
    val bulkAddTeamParticipants: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "463ff8357b931546f0125aaef0606ef395e2e4eca46dc4c652874643876a6571"

    const val OPERATION_NAME: String = "TeamAddParticipants"

    /**
     * ${'$'} puts a literal dollar sign into the string, so the server receives $transaction and
     * $input as GraphQL variable names rather than Kotlin templates. These names must match the
     * ones the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamAddParticipants(${'$'}transaction: String, ${'$'}input: BulkAddTeamParticipantsInput!) { bulkAddTeamParticipants(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
