/*
 * Describes the DeleteTimeblock mutation for the Apollo client. Unlike the create and bulk update
 * operations, it takes no transaction variable, so the instance holds only the input that
 * serializeVariables passes to the variables adapter.
 */
package com.obvolin.obvolin.Timeblock

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Timeblock.adapter.DeleteTimeblockMutation_ResponseAdapter
import com.obvolin.obvolin.Timeblock.adapter.DeleteTimeblockMutation_VariablesAdapter
import com.obvolin.obvolin.Timeblock.selections.DeleteTimeblockMutationSelections
import com.obvolin.obvolin.type.DeleteTimeblockInput

data class DeleteTimeblockMutation(
  val input: DeleteTimeblockInput,
) : Mutation<DeleteTimeblockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the input field as the request's variables through the paired adapter, using
    // customScalarAdapters for any custom scalars.
    DeleteTimeblockMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteTimeblockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(DeleteTimeblockMutationSelections.__root).build()

  /**
   * Non-null Boolean, matching the single scalar field deleteTimeblock that the document selects.
   */
  data class Data(
    val deleteTimeblock: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "47d62aa6f6a5202806afb034a30c91c4ca5fe7002995e4c841ef3329ac409f3e"

    const val OPERATION_NAME: String = "DeleteTimeblock"

    /**
     * The ${'$'} templates insert a literal dollar sign, so the server sees $input as a GraphQL
     * variable; the operation name in this text matches OPERATION_NAME.
     */
    val OPERATION_DOCUMENT: String =
        "mutation DeleteTimeblock(${'$'}input: DeleteTimeblockInput!) { deleteTimeblock(input: ${'$'}input) }"
  }

}
