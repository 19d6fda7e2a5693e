/*
 * Builds the GraphQL mutation that updates a scheduled event for an Apollo Kotlin client. The
 * client serializes the instance's variables with the variables adapter, sends the query text or
 * its id, and parses the reply into Data with the response adapter. rootField anchors the
 * selections to the schema's Mutation type. Only a single Boolean comes back, and it is non-null
 * in Kotlin.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.UpdateScheduledEventMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.UpdateScheduledEventMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.UpdateScheduledEventMutationSelections
import com.obvolin.obvolin.type.UpdateScheduledEventInput

/**
 * Keeping transaction at Optional.Absent differs from passing Optional.Present(null), because
 * Absent lets the optional $transaction variable be omitted. input must always be given, since
 * $input is declared non-null.
 */
data class UpdateScheduledEventMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: UpdateScheduledEventInput,
) : Mutation<UpdateScheduledEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      UpdateScheduledEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateScheduledEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = `com`.obvolin.obvolin.type.Mutation.type
  )
  .selections(UpdateScheduledEventMutationSelections.__root)
  .build()

  data class Data(
    val updateScheduledEvent: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "1302d207914c6049a36fa205b215d05daefaae773151c722e57550b22d3a5501"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateScheduledEvent(\$transaction: String, \$input: UpdateScheduledEventInput!) { updateScheduledEvent(transaction: \$transaction, input: \$input) }"

    const val OPERATION_NAME: String = "UpdateScheduledEvent"
  }
}
