/*
 * Describes one GraphQL mutation for an Apollo Kotlin client. The client writes the instance's
 * variables through the variables adapter, sends the document text or its id, and reads the reply
 * into Data through the response adapter. rootField ties the selection set to the schema's
 * Mutation type so that response fields can be read against it. The reply holds just one Boolean,
 * which is non-null in Kotlin.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.TransformScheduledEventMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.TransformScheduledEventMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.TransformScheduledEventMutationSelections
import com.obvolin.obvolin.type.TransformScheduledEventInput

/**
 * transaction defaults to Optional.Absent, which is not the same as Optional.Present(null): Absent
 * lets the optional $transaction variable be left out. input has no default because the document
 * declares $input as non-null.
 */
data class TransformScheduledEventMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: TransformScheduledEventInput,
) : Mutation<TransformScheduledEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TransformScheduledEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TransformScheduledEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = `com`.obvolin.obvolin.type.Mutation.type
  )
  .selections(TransformScheduledEventMutationSelections.__root)
  .build()

  data class Data(
    val transformScheduledEvent: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "78c36a09e7544cba77e65acc3b620649242bc06cb70b5bff82c443a672ce84ab"

    val OPERATION_DOCUMENT: String
      get() = "mutation TransformScheduledEvent(\$transaction: String, \$input: TransformScheduledEventInput!) { transformScheduledEvent(transaction: \$transaction, input: \$input) }"

    const val OPERATION_NAME: String = "TransformScheduledEvent"
  }
}
