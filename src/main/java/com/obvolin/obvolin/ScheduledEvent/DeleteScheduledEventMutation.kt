/*
 * Describes the DeleteScheduledEvent GraphQL mutation for an Apollo client. The client writes the
 * variables through serializeVariables, sends the document or its id, and decodes the reply with
 * adapter() into Data. Data carries the single Boolean the server returns for
 * deleteScheduledEvent, and rootField anchors the response at the Mutation type with its selection
 * set.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.DeleteScheduledEventMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.DeleteScheduledEventMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.DeleteScheduledEventMutationSelections
import com.obvolin.obvolin.type.DeleteScheduledEventInput

/**
 * transaction defaults to Optional.Absent, so by default the variable is left out of the request
 * entirely, while Optional.Present(null) would send an explicit null instead. input has no default
 * because the document declares it non-null.
 */
data class DeleteScheduledEventMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: DeleteScheduledEventInput
) : Mutation<DeleteScheduledEventMutation.Data> {
  data class Data(
    val deleteScheduledEvent: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "7184744a3a24a68904ff3261f987aa23469bd703eec62bec20fad45145412945"

    const val OPERATION_NAME: String = "DeleteScheduledEvent"

    /**
     * The ${'$'} templates produce literal dollar signs, so the string holds GraphQL variable
     * references such as $input rather than Kotlin interpolations.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteScheduledEvent(${'$'}transaction: String, ${'$'}input: DeleteScheduledEventInput!) { deleteScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteScheduledEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteScheduledEventMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(DeleteScheduledEventMutationSelections.__root)
  .build()
}
