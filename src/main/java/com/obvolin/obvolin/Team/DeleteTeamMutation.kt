/*
 * Models the DeleteTeam GraphQL mutation for an Apollo client: the instance holds the variables,
 * serializeVariables writes them through the variables adapter, and adapter() turns the reply into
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
import com.obvolin.obvolin.Team.adapter.DeleteTeamMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.DeleteTeamMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.DeleteTeamMutationSelections
import com.obvolin.obvolin.type.DeleteTeamInput

/**
 * transaction defaults to Optional.Absent (unset), so only input is needed; the document declares
 * transaction as a nullable String and input as non-null DeleteTeamInput.
 */
data class DeleteTeamMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: DeleteTeamInput,
) : Mutation<DeleteTeamMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteTeamMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteTeamMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(DeleteTeamMutationSelections.__root)
      .build()

  /**
   * deleteTeam is a non-null Boolean, matching the lone scalar field the mutation selects.
   */
  data class Data(
    val deleteTeam: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "c902334ee9402f8753ac8704e31c39f34d71c805573d409562fc19be3449c7ee"

    const val OPERATION_NAME: String = "DeleteTeam"

    /**
     * ${'$'} produces a literal dollar sign, because $ alone would begin a Kotlin template; the
     * result names the GraphQL variables $transaction and $input.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteTeam(${'$'}transaction: String, ${'$'}input: DeleteTeamInput!) { deleteTeam(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }
}
