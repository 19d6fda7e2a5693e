/*
 * Describes the BulkUpdateTimeblock GraphQL mutation to the Apollo client. The instance carries
 * the variables. The client calls document(), id() and name() to build the request,
 * serializeVariables to write the variables, and adapter() to read the reply into Data. The
 * request text, identifier and name are fixed companion constants, while rootField() ties the
 * reply to the selections object.
 */
package com.obvolin.obvolin.Timeblock

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Timeblock.adapter.BulkUpdateTimeblockMutation_ResponseAdapter
import com.obvolin.obvolin.Timeblock.adapter.BulkUpdateTimeblockMutation_VariablesAdapter
import com.obvolin.obvolin.Timeblock.selections.BulkUpdateTimeblockMutationSelections
import com.obvolin.obvolin.type.BulkUpdateTimeblockInput

data class BulkUpdateTimeblockMutation(
  val transaction: Optional<String> = Optional.Absent,
  val input: BulkUpdateTimeblockInput,
) : Mutation<BulkUpdateTimeblockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BulkUpdateTimeblockMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = BulkUpdateTimeblockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(BulkUpdateTimeblockMutationSelections.__root).build()

  data class Data(
    val bulkUpdateTimeblock: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "48398cdd2afb34ffc7557b5e556cc6f50041993bed4ba62880876e65cc7cf3ca"

    const val OPERATION_NAME: String = "BulkUpdateTimeblock"

    val OPERATION_DOCUMENT: String =
        "mutation BulkUpdateTimeblock(${'$'}transaction: String, ${'$'}input: BulkUpdateTimeblockInput!) { bulkUpdateTimeblock(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }

}
