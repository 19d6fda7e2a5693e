/*
 * Describes one update mutation for the Apollo client. It carries an UpdateAppConnectionInput plus
 * an optional transaction string, and it expects a single Boolean back. The client reads id,
 * document and name to identify the operation. It calls serializeVariables to write this
 * instance's fields as variables, and it uses adapter to turn the response object into Data.
 */
package com.obvolin.obvolin.AppConnection

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.adapter.UpdateAppConnectionMutation_ResponseAdapter
import com.obvolin.obvolin.AppConnection.adapter.UpdateAppConnectionMutation_VariablesAdapter
import com.obvolin.obvolin.AppConnection.selections.UpdateAppConnectionMutationSelections
import com.obvolin.obvolin.type.UpdateAppConnectionInput

/**
 * transaction defaults to Optional.Absent, which is distinct from Optional.Present(null); input
 * has no default and must always be supplied.
 */
data class UpdateAppConnectionMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UpdateAppConnectionInput,
) : Mutation<UpdateAppConnectionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance to the variables adapter, so both constructor properties are
    // written from it.
    UpdateAppConnectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so it reads and writes the surrounding JSON object braces as
   * well as the fields inside them.
   */
  override fun adapter(): Adapter<Data> =
      UpdateAppConnectionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  ).selections(UpdateAppConnectionMutationSelections.__root)
    .build()

  /**
   * updateAppConnection(input: UpdateAppConnectionInput!, transaction: String): Boolean!
   */
  data class Data(
    val updateAppConnection: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "cfbe7c716f6ec7427551e288e19c21617f282dcfa9e0a9853a7cec6e74c542bd"

    /**
     * Each ${'$'} yields a literal dollar sign, so ${'$'}input becomes $input in the text sent to
     * the server.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UpdateAppConnection(${'$'}transaction: String, ${'$'}input: UpdateAppConnectionInput!) { updateAppConnection(input: ${'$'}input, transaction: ${'$'}transaction) }"

    const val OPERATION_NAME: String = "UpdateAppConnection"
  }
}
