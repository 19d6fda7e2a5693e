/*
 * Describes the GraphQL mutation that removes a participant from a scheduled event, in the shape
 * the Apollo client runtime expects. The runtime takes the id, name and text from the companion
 * constants. It writes `input` through the generated variables adapter and reads the reply into
 * Data through the response adapter.
 */
package com.obvolin.obvolin.Participant

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Participant.adapter.RemoveScheduledEventParticipantMutation_ResponseAdapter
import com.obvolin.obvolin.Participant.adapter.RemoveScheduledEventParticipantMutation_VariablesAdapter
import com.obvolin.obvolin.Participant.selections.RemoveScheduledEventParticipantMutationSelections
import com.obvolin.obvolin.type.RemoveScheduledEventParticipantInput

data class RemoveScheduledEventParticipantMutation(
    val input: RemoveScheduledEventParticipantInput
) : Mutation<RemoveScheduledEventParticipantMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole instance goes to the generated adapter, which writes it as the variables object
   * matching the $input declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = RemoveScheduledEventParticipantMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      RemoveScheduledEventParticipantMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root field "data", typed as the schema's Mutation type, with the selection set from
   * the generated selections object.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.obvolin.obvolin.type.Mutation.type)
      .selections(RemoveScheduledEventParticipantMutationSelections.__root).build()

  /**
   * The reply is a single non-null Boolean under the removeScheduledEventParticipant key.
   */
  data class Data(
    val removeScheduledEventParticipant: Boolean
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "07c1bcd325019595769949bdc522abc14218b949ffb012c71fe090261fc81d61"

    const val OPERATION_NAME: String = "RemoveScheduledEventParticipant"

    /**
     * The getter rebuilds the text on each read; ${'$'} yields a literal dollar sign, so the
     * result reads "mutation RemoveScheduledEventParticipant($input:
     * RemoveScheduledEventParticipantInput!) { ... }".
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation ${OPERATION_NAME}(${'$'}input: RemoveScheduledEventParticipantInput!) { removeScheduledEventParticipant(input: ${'$'}input) }"""
  }
}
