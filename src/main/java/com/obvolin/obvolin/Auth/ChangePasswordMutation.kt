/*
 * Describes the ChangePassword GraphQL mutation for the Apollo client. The caller wraps a
 * ChangePasswordInput in it, and serializeVariables writes that input as $input. document() or
 * id() identifies the operation to send, and adapter() turns the response's data object into Data.
 * The result is a single Boolean field with no sub-selection.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.obvolin.obvolin.Auth.adapter.ChangePasswordMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.ChangePasswordMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.ChangePasswordMutationSelections
import com.obvolin.obvolin.type.ChangePasswordInput

data class ChangePasswordMutation(
  val input: ChangePasswordInput,
) : Mutation<ChangePasswordMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, so the input property becomes the JSON value of
   * $input; the custom scalar adapters are handed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangePasswordMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChangePasswordMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(ChangePasswordMutationSelections.__root).build()

  data class Data(
    val changePassword: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b71997bdb2cee8b9b73900d61cd376d4d1ebc42c845f2e2ffc4970107955c2b1"

    const val OPERATION_NAME: String = "ChangePassword"

    /**
     * Declared as a getter rather than a const; ${'$'} emits a literal dollar sign, so the query
     * text contains "$input" instead of a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation ChangePassword(${'$'}input: ChangePasswordInput!) { changePassword(input: ${'$'}input) }"
  }
}
