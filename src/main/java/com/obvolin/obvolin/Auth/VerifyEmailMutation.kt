/*
 * Describes a GraphQL mutation that sends one non-null VerifyEmailInput and receives a single
 * boolean verifyEmail result. The Apollo client reads the document, name and id from the companion
 * and calls serializeVariables to write the input. It maps the response through the adapter into
 * Data, and rootField gives the compiled selections under the schema's Mutation type.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.VerifyEmailMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.VerifyEmailMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.VerifyEmailMutationSelections
import com.obvolin.obvolin.type.VerifyEmailInput

data class VerifyEmailMutation(
  val input: VerifyEmailInput
) : Mutation<VerifyEmailMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Hands this whole operation to the variables adapter, which takes the input value from it.
    VerifyEmailMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = VerifyEmailMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
  )
  
          .selections(VerifyEmailMutationSelections.__root)
          .build()

  data class Data(
    val verifyEmail: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * id() returns this fixed string, which sits beside the document as a const while the document
     * is exposed through a getter.
     */
    const val OPERATION_ID: String =
        "4f00ef029c2bdb04eee62c063fe2734176ab98d68bbc9e97a4d587d17d3d7d2e"

    val OPERATION_DOCUMENT: String
      get() = "mutation VerifyEmail(\$input: VerifyEmailInput!) { verifyEmail(input: \$input) }"

    const val OPERATION_NAME: String = "VerifyEmail"
  }
}
