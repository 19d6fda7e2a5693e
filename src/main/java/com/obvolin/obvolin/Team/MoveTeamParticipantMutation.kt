/*
 * Defines the MoveTeamParticipant GraphQL mutation for an Apollo Kotlin client. It sends an
 * optional transaction string and a required MoveTeamParticipantInput, and reads back a single
 * Boolean. The client takes the operation text and identifiers from document(), name() and id(),
 * and writes the two variables through serializeVariables(). It decodes the reply into Data
 * through adapter(), while rootField() gives the selection tree for that same result.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.MoveTeamParticipantMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.MoveTeamParticipantMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.MoveTeamParticipantMutationSelections
import com.obvolin.obvolin.type.MoveTeamParticipantInput

/**
 * Because this is a data class, two instances with equal transaction and input compare equal.
 * Optional.Absent is a different value from Optional.Present(null), which lets the variables
 * adapter tell an unset transaction apart from an explicit null.
 */
data class MoveTeamParticipantMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: MoveTeamParticipantInput,
) : Mutation<MoveTeamParticipantMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MoveTeamParticipantMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<MoveTeamParticipantMutation.Data> =
      MoveTeamParticipantMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(MoveTeamParticipantMutationSelections.__root)
  .build()

  data class Data(
    val moveTeamParticipant: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "b02099039f658df113f1d3dd288c7fa9b61e71ab2c7fa8f2b30345cfcbd2d5bc"

    const val OPERATION_NAME: String = "MoveTeamParticipant"

    val OPERATION_DOCUMENT: String
      get() = "mutation MoveTeamParticipant(${'$'}transaction: String, ${'$'}input: MoveTeamParticipantInput!) { moveTeamParticipant(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
