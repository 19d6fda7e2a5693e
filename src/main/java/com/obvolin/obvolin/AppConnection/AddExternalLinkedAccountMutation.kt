/*
 * Describes a GraphQL mutation that links an external OAuth2 account, in the form the Apollo
 * Kotlin runtime expects. An instance carries the operation's variables. serializeVariables hands
 * them to the generated variables adapter, adapter() turns the server's JSON into Data, and
 * rootField() describes the same response tree that OPERATION_DOCUMENT selects. The id, document
 * and name all come from constants in the companion object, so every instance reports the same
 * values.
 */
package com.obvolin.obvolin.AppConnection

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.adapter.AddExternalLinkedAccountMutation_ResponseAdapter
import com.obvolin.obvolin.AppConnection.adapter.AddExternalLinkedAccountMutation_VariablesAdapter
import com.obvolin.obvolin.AppConnection.selections.AddExternalLinkedAccountMutationSelections
import com.obvolin.obvolin.type.AddExternalLinkedAccountInput
import com.obvolin.obvolin.type.Oauth2Provider
import com.obvolin.obvolin.type.UserExternalLinkedAccountState

/**
 * Because this is a data class, instances with equal transaction and input are equal. transaction
 * defaults to Optional.Absent, which leaves it out of the variables, while input is required to
 * match the non-null AddExternalLinkedAccountInput! in the document.
 */
data class AddExternalLinkedAccountMutation(
        val transaction: Optional<String> = Optional.Absent, 
        val input: AddExternalLinkedAccountInput
) : Mutation<AddExternalLinkedAccountMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddExternalLinkedAccountMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter builds Data and its nested AddExternalLinkedAccount, whose fields must
   * stay in step with the selection set in OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = AddExternalLinkedAccountMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(AddExternalLinkedAccountMutationSelections.__root).build()

  data class Data(
    val addExternalLinkedAccount: AddExternalLinkedAccount
  ) : Mutation.Data

  /**
   * createdAt is typed Any, so callers must cast it themselves.
   */
  data class AddExternalLinkedAccount(
    val createdAt: Any,
    val id: String,
    val name: String,
    val provider: Oauth2Provider,
    val state: UserExternalLinkedAccountState
  )

  companion object {
    const val OPERATION_ID: String =
        "be463ba15dfd1af521fb133850d689b34c8c7af80ca657587ec7b070b97ca85b"

    /**
     * The dollar signs are escaped so that Kotlin does not treat $transaction and $input as string
     * templates.
     */
    val OPERATION_DOCUMENT: String =
        "mutation AddExternalLinkedAccount(\$transaction: String, \$input: AddExternalLinkedAccountInput!) { addExternalLinkedAccount(input: \$input, transaction: \$transaction) { createdAt id name provider state } }"

    const val OPERATION_NAME: String = "AddExternalLinkedAccount"
  }
}
