/*
 * Describes the RemoveScheduledEventParticipants GraphQL mutation for an Apollo client, bundling
 * its text, name and id with the adapters that move data in and out. When the request is built,
 * the variables adapter writes transaction and input, and the response adapter decodes the reply
 * into Data. rootField gives the Mutation-rooted selection set used to read and store that
 * response.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.RemoveScheduledEventParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.RemoveScheduledEventParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.RemoveScheduledEventParticipantsMutationSelections
import com.obvolin.obvolin.type.RemoveScheduledEventParticipantInput

/**
 * An Absent transaction is left out of the variables JSON, whereas input must always be supplied,
 * matching the non-null RemoveScheduledEventParticipantInput! in the document.
 */
data class RemoveScheduledEventParticipantsMutation(
  val transaction: Optional<String?> = Optional.Absent,
  val input: RemoveScheduledEventParticipantInput
) : Mutation<RemoveScheduledEventParticipantsMutation.Data> {
  /**
   * The property is named after the response field removeScheduledEventParticipant, which is
   * singular, and not after the plural operation name, because the reply is keyed by field name.
   */
  data class Data(
    val removeScheduledEventParticipant: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "cfe19eccecff250236ef233342b9f8391b2b5af80ac55b137fef9e0bee87d5aa"

    const val OPERATION_NAME: String = "RemoveScheduledEventParticipants"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation RemoveScheduledEventParticipants(${'$'}transaction: String, ${'$'}input: RemoveScheduledEventParticipantInput!) { removeScheduledEventParticipant(transaction: ${'$'}transaction, input: ${'$'}input) }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveScheduledEventParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      RemoveScheduledEventParticipantsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.obvolin.obvolin.type.Mutation.type
  )
  .selections(RemoveScheduledEventParticipantsMutationSelections.__root)
  .build()
}
