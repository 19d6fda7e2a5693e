/*
 * Describes the GraphQL mutation that updates a scheduled-event participant, with an optional
 * transaction string alongside the required input. As in the remove mutation, the runtime takes
 * the id, name and text from the companion constants. The generated variables adapter writes both
 * fields, and the response adapter reads the Boolean reply into Data.
 */
package com.obvolin.obvolin.Participant

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Participant.adapter.UpdateScheduledEventParticipantMutation_ResponseAdapter
import com.obvolin.obvolin.Participant.adapter.UpdateScheduledEventParticipantMutation_VariablesAdapter
import com.obvolin.obvolin.Participant.selections.UpdateScheduledEventParticipantMutationSelections
import com.obvolin.obvolin.type.UpdateScheduledEventParticipantInput

data class UpdateScheduledEventParticipantMutation(
    val transaction: Optional<String> = Optional.Absent,
    val input: UpdateScheduledEventParticipantInput
) : Mutation<UpdateScheduledEventParticipantMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This whole instance goes to the adapter, covering both $transaction and $input from
   * OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateScheduledEventParticipantMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      UpdateScheduledEventParticipantMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.obvolin.obvolin.type.Mutation.type)
      .selections(UpdateScheduledEventParticipantMutationSelections.__root).build()

  /**
   * The reply is one non-null Boolean under the updateScheduledEventParticipant key.
   */
  data class Data(
    val updateScheduledEventParticipant: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "94fd5b9560c48bc3215797d5b5d32a1bafa9cd539d228bde2d7ebeda5b90a489"

    const val OPERATION_NAME: String = "UpdateScheduledEventParticipant"

    /**
     * $transaction is declared as a nullable String and $input as non-null; both are forwarded
     * unchanged as arguments to the updateScheduledEventParticipant field.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation ${OPERATION_NAME}(${'$'}transaction: String, ${'$'}input: UpdateScheduledEventParticipantInput!) { updateScheduledEventParticipant(transaction: ${'$'}transaction, input: ${'$'}input) }"""
  }
}
