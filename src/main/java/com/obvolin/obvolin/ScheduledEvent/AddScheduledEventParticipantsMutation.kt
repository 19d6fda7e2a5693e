/*
 * Describes one GraphQL mutation that adds participants to a scheduled event and reports the
 * outcome as a single Boolean. Apollo calls id, document and name to identify the request. It
 * calls serializeVariables to write transaction and input through the generated variables adapter,
 * and adapter to read the response into Data. rootField ties the response to the schema's Mutation
 * type with this operation's selections.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.AddScheduledEventParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.AddScheduledEventParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.AddScheduledEventParticipantsMutationSelections
import com.obvolin.obvolin.type.AddScheduledEventParticipantsInput

// Mutation for adding participants to a scheduled event
data class AddScheduledEventParticipantsMutation(
    val transaction: Optional<String> = Optional.Absent,
    val input: AddScheduledEventParticipantsInput
) : Mutation<AddScheduledEventParticipantsMutation.Data> {

    /**
     * Returns the fixed OPERATION_ID constant, so every instance reports the same identifier
     * whatever its variables.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this whole instance to the generated adapter, which reads both transaction and input
     * from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddScheduledEventParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return AddScheduledEventParticipantsMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type)
            .selections(AddScheduledEventParticipantsMutationSelections.__root)
            .build()
    }

    /**
     * Holds the only field the document selects, so the response carries a Boolean and no event or
     * participant objects.
     */
    data class Data(
        val addScheduledEventParticipants: Boolean
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "e287257c691aa1db29842499e9b15ffbd7a645144481e1157891dc26663463e7"
        const val OPERATION_NAME: String = "AddScheduledEventParticipants"
        /**
         * Here ${'$'} yields a literal dollar sign, so the text sent reads $transaction and
         * $input; only $input is declared non-null with !.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation AddScheduledEventParticipants(${'$'}transaction: String, ${'$'}input: AddScheduledEventParticipantsInput!) { addScheduledEventParticipants(transaction: ${'$'}transaction, input: ${'$'}input) }"
    }
}
