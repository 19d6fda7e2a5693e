/*
 * Describes the CreateTimeblock mutation for the Apollo client and follows the same request flow.
 * The instance holds the transaction and input variables, serializeVariables hands itself to the
 * variables adapter, and adapter() turns the reply into Data. Data's single Boolean mirrors the
 * one scalar field that the document selects.
 */
package com.obvolin.obvolin.Timeblock

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Timeblock.adapter.CreateTimeblockMutation_ResponseAdapter
import com.obvolin.obvolin.Timeblock.adapter.CreateTimeblockMutation_VariablesAdapter
import com.obvolin.obvolin.Timeblock.selections.CreateTimeblockMutationSelections
import com.obvolin.obvolin.type.CreateTimeblockInput

data class CreateTimeblockMutation(
  val transaction: Optional<String> = Optional.Absent,
  val input: CreateTimeblockInput,
) : Mutation<CreateTimeblockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTimeblockMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateTimeblockMutation_ResponseAdapter.Data.obj()

  /**
   * The schema's Mutation type is written out in full because Mutation here already names the
   * Apollo interface. The root field is called data and carries the selections that describe the
   * reply's shape.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(CreateTimeblockMutationSelections.__root).build()

  data class Data(
    val createTimeblock: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8a489ebc43b8f8873ae205954a8ac254af7e8db4895e8b8be6c5fa4c93e4bec9"

    const val OPERATION_NAME: String = "CreateTimeblock"

    val OPERATION_DOCUMENT: String =
        "mutation CreateTimeblock(${'$'}transaction: String, ${'$'}input: CreateTimeblockInput!) { createTimeblock(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }

}
