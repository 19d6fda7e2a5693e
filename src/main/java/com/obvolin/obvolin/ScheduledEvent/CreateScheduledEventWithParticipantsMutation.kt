/*
 * Sends one GraphQL request that both creates a scheduled event and adds participants to it. The
 * document lists createScheduledEvent before addScheduledEventParticipants, and GraphQL runs
 * top-level mutation fields one after another in that order. Both fields receive the same
 * $transaction value. serializeVariables writes all three constructor values, and the response
 * adapter fills Data with one Boolean per field.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.CreateScheduledEventWithParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.CreateScheduledEventWithParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.CreateScheduledEventWithParticipantsMutationSelections
import com.obvolin.obvolin.type.AddScheduledEventParticipantsInput
import com.obvolin.obvolin.type.CreateScheduledEventInput

/**
 * Create a scheduled event and add participants in one request.
 * Both operations share the same transaction variable.
 */
data class CreateScheduledEventWithParticipantsMutation(
    val transaction: Optional<String?> = Optional.Absent,
    val input: CreateScheduledEventInput,
    val participantsInput: AddScheduledEventParticipantsInput
) : Mutation<CreateScheduledEventWithParticipantsMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Reads all three variables from this instance; participantsInput is bound to
     * $participantsInput, which the document passes as the input argument of
     * addScheduledEventParticipants.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CreateScheduledEventWithParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return CreateScheduledEventWithParticipantsMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type)
            .selections(CreateScheduledEventWithParticipantsMutationSelections.__root)
            .build()
    }

    /**
     * Each Boolean maps to the document field of the same name, so a caller checks both to learn
     * whether creation and the participant addition each returned true.
     */
    data class Data(
        val createScheduledEvent: Boolean,
        val addScheduledEventParticipants: Boolean
    ) : Mutation.Data

    /**
     * OPERATION_ID differs from those of the two single mutations, so this combined request is
     * identified on its own.
     */
    companion object {
        const val OPERATION_ID: String = "28ebff1655261e2e5604634149be51cf8d2fba7d7187ff18d24410e016368a2d"
        const val OPERATION_NAME: String = "CreateScheduledEventWithParticipants"
        /**
         * The two fields take different input variables but share $transaction, which is declared
         * without ! and may be null; both input variables must be non-null.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation CreateScheduledEventWithParticipants(${'$'}transaction: String, ${'$'}input: CreateScheduledEventInput!, ${'$'}participantsInput: AddScheduledEventParticipantsInput!) { createScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}input) addScheduledEventParticipants(transaction: ${'$'}transaction, input: ${'$'}participantsInput) }"
    }
}
