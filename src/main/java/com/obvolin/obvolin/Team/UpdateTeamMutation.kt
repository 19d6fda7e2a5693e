/*
 * Builds the UpdateTeam GraphQL mutation, which sends an UpdateTeamInput and an optional
 * transaction string and gets back a single Boolean. Apollo writes both arguments through
 * serializeVariables and the variables adapter, then sends the document. It parses the reply into
 * Data with the response adapter and the root selections.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.UpdateTeamMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.UpdateTeamMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.UpdateTeamMutationSelections
import com.obvolin.obvolin.type.UpdateTeamInput

data class UpdateTeamMutation(
  val transaction: Optional<String> = Optional.Absent,
  val input: UpdateTeamInput
) : com.apollographql.apollo3.api.Mutation<UpdateTeamMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UpdateTeamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateTeamMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(UpdateTeamMutationSelections.__root).build()

  /**
   * The reply carries no team data, only the Boolean returned by updateTeam.
   */
  data class Data(
    val updateTeam: Boolean
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "9f61459c21e316a30831495bb99aa7fc70424d46e1bddf5ad352e775214d8b55"

    const val OPERATION_NAME: String = "UpdateTeam"

    /**
     * The dollar signs are escaped so Kotlin keeps them as GraphQL variable markers rather than
     * treating them as string templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateTeam(\$transaction: String, \$input: UpdateTeamInput!) { updateTeam(transaction: \$transaction, input: \$input) }"
  }
}
