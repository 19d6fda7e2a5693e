/*
 * Describes the GraphQL mutation that creates a scheduled event and returns a single Boolean. The
 * companion constants identify the operation, the variables adapter writes transaction and input,
 * and the response adapter reads the result into Data. Apollo drives these methods, and the class
 * keeps no state beyond its two constructor values.
 */
package com.obvolin.obvolin.ScheduledEvent

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.ScheduledEvent.adapter.CreateScheduledEventMutation_ResponseAdapter
import com.obvolin.obvolin.ScheduledEvent.adapter.CreateScheduledEventMutation_VariablesAdapter
import com.obvolin.obvolin.ScheduledEvent.selections.CreateScheduledEventMutationSelections
import com.obvolin.obvolin.type.CreateScheduledEventInput

/**
 * Create a new scheduled event
 */
data class CreateScheduledEventMutation(
    val transaction: Optional<String?> = Optional.Absent,
    val input: CreateScheduledEventInput
) : Mutation<CreateScheduledEventMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Because transaction is Optional<String?>, a caller can leave it out with the default Absent
     * or send an explicit null with Optional.Present(null); the generated adapter decides how each
     * is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CreateScheduledEventMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() turns the generated Data adapter into one that reads and writes Data as a JSON object.
     */
    override fun adapter(): Adapter<Data> = CreateScheduledEventMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as the schema's Mutation type, with the generated
     * selections beneath it.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type)
            .selections(CreateScheduledEventMutationSelections.__root)
            .build()
    }

    data class Data(
        val createScheduledEvent: Boolean
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String =
                "2c8bd081b98625a9233532183e684b9f6009f59c825a57c4e54fa7e9d3f18362"

        const val OPERATION_NAME: String = "CreateScheduledEvent"

        /**
         * The getter rebuilds the same text on each access; $input must be non-null while
         * $transaction may be null.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation CreateScheduledEvent(${'$'}transaction: String, ${'$'}input: CreateScheduledEventInput!) { createScheduledEvent(transaction: ${'$'}transaction, input: ${'$'}input) }"
    }
}
