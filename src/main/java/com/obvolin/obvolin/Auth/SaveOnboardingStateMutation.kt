/*
 * Describes a GraphQL mutation that sends one SaveOnboardingStateInput as the non-null input
 * variable and reads back a single boolean. As a data class over input, two instances are equal
 * when their inputs are equal. The client writes the variables through serializeVariables and
 * sends the document or its id. It then decodes the reply into Data with the response adapter,
 * while rootField supplies the selections under the schema's Mutation type.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.SaveOnboardingStateMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.SaveOnboardingStateMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.SaveOnboardingStateMutationSelections
import com.obvolin.obvolin.type.SaveOnboardingStateInput

data class SaveOnboardingStateMutation(
  val input: SaveOnboardingStateInput
) : Mutation<SaveOnboardingStateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Delegates to the variables adapter and passes this operation as the source of the input
    // value.
    SaveOnboardingStateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SaveOnboardingStateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
  )
  
          .selections(SaveOnboardingStateMutationSelections.__root)
          .build()

  data class Data(
    val saveOnboardingState: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "d60e92923fbe325d402952a2109c48b19cc40e8e69758f0a5857ad2772f97072"

    /**
     * The getter builds the string on each access instead of storing it as a const, and the
     * escaped dollar signs keep $input as literal GraphQL variable syntax.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SaveOnboardingState(\$input: SaveOnboardingStateInput!) { saveOnboardingState(input: \$input) }"

    const val OPERATION_NAME: String = "SaveOnboardingState"
  }
}
