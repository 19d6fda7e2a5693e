/*
 * Describes a GraphQL mutation that takes one non-null UpdateUserInput and returns only a boolean
 * updateUser result. Its equality and hash come from the data class over input. Variables go out
 * through the variables adapter, and the response adapter decodes the reply into Data. rootField
 * hands the client the selections rooted at the schema's Mutation type.
 */
package com.obvolin.obvolin.Auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Auth.adapter.UpdateUserMutation_ResponseAdapter
import com.obvolin.obvolin.Auth.adapter.UpdateUserMutation_VariablesAdapter
import com.obvolin.obvolin.Auth.selections.UpdateUserMutationSelections
import com.obvolin.obvolin.type.UpdateUserInput

data class UpdateUserMutation(
  val input: UpdateUserInput
) : Mutation<UpdateUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    UpdateUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
          type = com.obvolin.obvolin.type.Mutation.type
  )
  
          .selections(UpdateUserMutationSelections.__root)
          .build()

  /**
   * Holds the decoded reply, and its property name matches the single field that the document
   * selects.
   */
  data class Data(
    val updateUser: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "1f9cd5a7ed3010d9ae3907348712b5e1b1567960ce8a127d40111b64150b5f85"

    /**
     * The escaped dollar signs keep $input as literal GraphQL variable syntax instead of turning
     * it into a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateUser(\$input: UpdateUserInput!) { updateUser(input: \$input) }"

    const val OPERATION_NAME: String = "UpdateUser"
  }
}
