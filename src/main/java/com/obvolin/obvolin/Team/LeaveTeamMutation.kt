/*
 * Models the LeaveTeam GraphQL mutation for an Apollo client: the instance carries the variables,
 * serializeVariables hands them to the variables adapter, and adapter() reads the reply into Data.
 * rootField() ties the same selections to the schema's Mutation type.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.adapter.LeaveTeamMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.LeaveTeamMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.LeaveTeamMutationSelections
import com.obvolin.obvolin.type.LeaveTeamInput

/**
 * transaction defaults to Optional.Absent (unset), letting callers supply just input; the document
 * marks transaction as a nullable String and input as required LeaveTeamInput.
 */
data class LeaveTeamMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: LeaveTeamInput,
) : Mutation<LeaveTeamMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LeaveTeamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LeaveTeamMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(LeaveTeamMutationSelections.__root)
      .build()

  /**
   * leaveTeam is a non-null Boolean, as the mutation selects only that scalar field.
   */
  data class Data(
    val leaveTeam: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "fc113ed8490e1bf8c8184a984d4b4ad84ad3d93605424b5351609b3ae6f95e91"

    const val OPERATION_NAME: String = "LeaveTeam"

    /**
     * ${'$'} emits a literal dollar sign, since a bare $ opens a Kotlin template; the text
     * declares the GraphQL variables $transaction and $input.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation LeaveTeam(${'$'}transaction: String, ${'$'}input: LeaveTeamInput!) { leaveTeam(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
