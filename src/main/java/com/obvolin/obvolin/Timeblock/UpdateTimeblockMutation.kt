/*
 * Describes the UpdateTimeblock GraphQL mutation for the Apollo runtime. An instance carries the
 * variables, which UpdateTimeblockMutation_VariablesAdapter writes to JSON, and
 * UpdateTimeblockMutation_ResponseAdapter reads the reply into Data. id(), document() and name()
 * return the companion constants, and rootField() attaches the selections under the Mutation root
 * type.
 */
package com.obvolin.obvolin.Timeblock

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Timeblock.adapter.UpdateTimeblockMutation_ResponseAdapter
import com.obvolin.obvolin.Timeblock.adapter.UpdateTimeblockMutation_VariablesAdapter
import com.obvolin.obvolin.Timeblock.selections.UpdateTimeblockMutationSelections
import com.obvolin.obvolin.type.UpdateTimeblockInput

/**
 * transaction defaults to Optional.Absent, but input has no default and must always be supplied,
 * matching the non-null UpdateTimeblockInput! in the document.
 */
data class UpdateTimeblockMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UpdateTimeblockInput,
) : Mutation<UpdateTimeblockMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateTimeblockMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateTimeblockMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.obvolin.obvolin.type.Mutation.type).selections(UpdateTimeblockMutationSelections.__root).build()

  /**
   * The reply carries one non-null Boolean, so a response lacking updateTimeblock cannot be turned
   * into Data.
   */
  data class Data(
    val updateTimeblock: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b8245745d088e6b33455d5b7fc4190123cf68d222126f6efbe883d0b811739ee"

    const val OPERATION_NAME: String = "UpdateTimeblock"

    /**
     * Each ${'$'} produces a literal dollar sign, so $transaction and $input stay GraphQL
     * variables rather than Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          """mutation UpdateTimeblock(${'$'}transaction: String, ${'$'}input: UpdateTimeblockInput!) { updateTimeblock(transaction: ${'$'}transaction, input: ${'$'}input) }"""
  }
}
