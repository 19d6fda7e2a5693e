/*
 * Describes a GraphQL mutation that removes a participant from a project and returns the server's
 * Boolean result. The two constructor properties are the operation's variables. serializeVariables
 * hands the whole instance to the variables adapter, which writes them into the request. The
 * response is decoded by adapter() into Data.
 */
package com.obvolin.obvolin.Project

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Project.adapter.ProjectRemoveParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.Project.adapter.ProjectRemoveParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.Project.selections.ProjectRemoveParticipantsMutationSelections
import com.obvolin.obvolin.type.RemoveProjectParticipantInput

/**
 * Because this is a data class, two mutations with equal transaction and input compare equal.
 */
data class ProjectRemoveParticipantsMutation(
    val transaction: Optional<String?> = Optional.Absent,
    val input: RemoveProjectParticipantInput
) : Mutation<ProjectRemoveParticipantsMutation.Data> {
    override fun adapter(): Adapter<Data> =
        ProjectRemoveParticipantsMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.obvolin.obvolin.type.Mutation.type)
        .selections(ProjectRemoveParticipantsMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole instance is passed, so the adapter reads both transaction and input from it
        // when writing the variables object.
        ProjectRemoveParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The Boolean is whatever removeProjectParticipant returns, and it is never null here.
     */
    data class Data(val removeProjectParticipant: Boolean) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "326c083771664283c7ebd9cc36c132e43e9d6d4675d1c372a55019d4a9a8a5e0"
        const val OPERATION_NAME: String = "ProjectRemoveParticipants"
        /**
         * The query text declares $transaction as a nullable String and $input as non-null,
         * matching the Optional and required constructor parameters.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation ProjectRemoveParticipants(\$transaction: String, \$input: RemoveProjectParticipantInput!) { removeProjectParticipant(transaction: \$transaction, input: \$input) }"
    }
}
