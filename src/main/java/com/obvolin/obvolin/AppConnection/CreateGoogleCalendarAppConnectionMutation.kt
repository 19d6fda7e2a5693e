/*
 * Describes a GraphQL mutation that asks the server to create a Google Calendar app connection
 * from an input object, with an optional transaction string. The server answers with a single
 * Boolean. As a data class, two instances are equal only when both transaction and input are
 * equal. serializeVariables hands the whole instance to the variables adapter, which writes the
 * variables JSON, and adapter() reads the reply into Data.
 */
package com.obvolin.obvolin.AppConnection

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.AppConnection.adapter.CreateGoogleCalendarAppConnectionMutation_ResponseAdapter
import com.obvolin.obvolin.AppConnection.adapter.CreateGoogleCalendarAppConnectionMutation_VariablesAdapter
import com.obvolin.obvolin.AppConnection.selections.CreateGoogleCalendarAppConnectionMutationSelections
import com.obvolin.obvolin.type.CreateGoogleCalendarAppConnectionInput
import java.io.IOException

data class CreateGoogleCalendarAppConnectionMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: CreateGoogleCalendarAppConnectionInput
) : Mutation<CreateGoogleCalendarAppConnectionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passing this lets the adapter read both properties. Any IOException from the writer
    // propagates to the caller.
    CreateGoogleCalendarAppConnectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = CreateGoogleCalendarAppConnectionMutation_ResponseAdapter.Data
      .obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(CreateGoogleCalendarAppConnectionMutationSelections.__root)
  .build()

  data class Data(
    val createGoogleCalendarAppConnection: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "64d0ac7f55d468b64ced67cefe8b72bbb65002207ad92c30818862c6e4b158e4"

    const val OPERATION_NAME: String = "CreateGoogleCalendarAppConnection"

    /**
     * The ${'$'} template puts a literal dollar sign into the string, so $input and $transaction
     * reach the server as GraphQL variables and are not treated as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateGoogleCalendarAppConnection(${'$'}transaction: String, ${'$'}input: CreateGoogleCalendarAppConnectionInput!) { createGoogleCalendarAppConnection(input: ${'$'}input, transaction: ${'$'}transaction) }"
  }
}
