/*
 * Sends two mutations in one request, updating one scheduled event and creating another, with the
 * same optional transaction value passed to both. serializeVariables hands the whole instance to
 * the variables adapter, which writes transaction, updateInput and createInput. The reply is
 * parsed by the response adapter into Data, which holds one Boolean per mutation field. Because
 * the class is a data class, two instances with the same variables are equal, unlike a
 * variable-free operation that compares by class alone.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledEventSliceMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.ScheduledEventSliceMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.ScheduledEventSliceMutationSelections
import com.obvolin.obvolin.type.CreateScheduledEventInput
import com.obvolin.obvolin.type.UpdateScheduledEventInput

/**
 * Optional.Absent leaves transaction out of the variables entirely, whereas Optional.Present(null)
 * sends an explicit null; the document declares it as a nullable String, so either is accepted.
 */
data class ScheduledEventSliceMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val updateInput: UpdateScheduledEventInput,
  val createInput: CreateScheduledEventInput
) : Mutation<ScheduledEventSliceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduledEventSliceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ScheduledEventSliceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.obvolin.obvolin.type.Mutation.type
    ).selections(ScheduledEventSliceMutationSelections.__root).build()
  }

  /**
   * Each Boolean is the result of its own root field, updateScheduledEvent and
   * createScheduledEvent, read from the same response.
   */
  data class Data(
    val updateScheduledEvent: Boolean,
    val createScheduledEvent: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * Identifies this exact document text for persisted queries and has to be regenerated if the
     * document below is edited.
     */
    const val OPERATION_ID: String = "c696e5a7a20daf3a89408f06f1988e4c88226995a6bc89048d6b9a8b7e1a9517"

    const val OPERATION_NAME: String = "ScheduledEventSlice"

    /**
     * ${'$'} puts a literal dollar sign in the string so Kotlin does not treat $transaction as a
     * template; both fields read the same $transaction variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ScheduledEventSlice(${'$'}transaction: String, ${'$'}updateInput: UpdateScheduledEventInput!, ${'$'}createInput: CreateScheduledEventInput!) { updateScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}updateInput) createScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}createInput) }"
  }
}
