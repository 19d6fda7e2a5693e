/*
 * Models the CreateTeam GraphQL mutation for an Apollo client: the instance holds the variables,
 * serializeVariables passes them to the variables adapter, and adapter() parses the reply into
 * Data. rootField() links the same selections to the schema's Mutation type.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Team.adapter.CreateTeamMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.CreateTeamMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.CreateTeamMutationSelections
import com.obvolin.obvolin.type.CreateTeamInput

/**
 * transaction defaults to Optional.Absent (unset), so callers may pass only input; the document
 * declares it as a nullable String and input as required.
 */
data class CreateTeamMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateTeamInput,
) : Mutation<CreateTeamMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTeamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateTeamMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(CreateTeamMutationSelections.__root)
      .build()

  /**
   * createTeam is a non-null Boolean, since the mutation selects only that scalar field.
   */
  data class Data(
    val createTeam: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "4c736f88e39c9d2dd1643da805f624f3d27f9cbb86c612488be58e5f51554485"

    const val OPERATION_NAME: String = "CreateTeam"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ starts a Kotlin string template; the
     * output reads $transaction and $input.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation CreateTeam(${'$'}transaction: String, ${'$'}input: CreateTeamInput!) { createTeam(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
