/*
 * Gives the Apollo runtime the RevokeDeviceToken mutation, with its text, name and id coming from
 * the companion. serializeVariables hands the input to the variables adapter for JSON output.
 * adapter() turns the reply's data object into Data, which holds one Boolean result. rootField
 * pairs the Mutation root type with the generated selection set, the same way the register
 * mutation does.
 */
package com.obvolin.obvolin.Auth.Token

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.Token.adapter.RevokeDeviceTokenMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.Token.adapter.RevokeDeviceTokenMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.Token.selections.RevokeDeviceTokenMutationSelections
import com.obvolin.obvolin.type.RevokeDeviceTokenInput

data class RevokeDeviceTokenMutation(
  val input: RevokeDeviceTokenInput,
) : Mutation<RevokeDeviceTokenMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RevokeDeviceTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so that it also reads the JSON object around the fields.
   */
  override fun adapter(): Adapter<Data> = RevokeDeviceTokenMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  ).selections(RevokeDeviceTokenMutationSelections.__root).build()

  data class Data(
    val revokeDeviceToken: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "498152cada3d034e6019635490cf728d5c7458bca9af90873c0c71cdaf0ac130"

    /**
     * Recomputed on each access; the escaped dollar sign stops Kotlin from treating $input as a
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RevokeDeviceToken(\$input: RevokeDeviceTokenInput!) { revokeDeviceToken(input: \$input) }"

    const val OPERATION_NAME: String = "RevokeDeviceToken"
  }
}
