/*
 * Declares the TeamRemoveParticipants mutation for Apollo Kotlin, which calls
 * removeTeamParticipant with a required RemoveTeamParticipantInput and an optional transaction
 * string and gets back a single Boolean. Unlike the subscriptions, it is a data class whose two
 * properties are its variables, so equality and hashing follow their values. serializeVariables
 * writes them through the variables adapter, and adapter() reads the response into Data.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.TeamRemoveParticipantsMutation_ResponseAdapter
import com.obvolin.obvolin.Team.adapter.TeamRemoveParticipantsMutation_VariablesAdapter
import com.obvolin.obvolin.Team.selections.TeamRemoveParticipantsMutationSelections
import com.obvolin.obvolin.type.RemoveTeamParticipantInput
import com.obvolin.obvolin.type.Mutation as TypeMutation

// -----------------------------------------------------------------------------
// Operation: mutation TeamRemoveParticipants($transaction: String, $input: RemoveTeamParticipantInput!) {
//   removeTeamParticipant(transaction: $transaction, input: $input)
// }
// Operation id: 54e5733364a617ca132dfa0dd5567d86bf9830aabdbabb793857382dff3c25b8
// -----------------------------------------------------------------------------
data class TeamRemoveParticipantsMutation(
    val transaction: Optional<String> = Optional.Absent,
    val input: RemoveTeamParticipantInput,
) : Mutation<TeamRemoveParticipantsMutation.Data> {


    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Passes this instance to the variables adapter so it can read transaction and input;
     * transaction defaults to Optional.Absent, which Apollo keeps distinct from
     * Optional.Present(null).
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        TeamRemoveParticipantsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return TeamRemoveParticipantsMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = TypeMutation.type,
        )
        .selections(TeamRemoveParticipantsMutationSelections.__root)
        .build()
    }

    /**
     * removeTeamParticipant is non-null, so a parsed response always holds a Boolean result.
     */
    data class Data(
        val removeTeamParticipant: Boolean,
    ) : Mutation.Data

    companion object {
        const val OPERATION_ID: String = "54e5733364a617ca132dfa0dd5567d86bf9830aabdbabb793857382dff3c25b8"
        /**
         * The dollar signs are escaped so Kotlin keeps $transaction and $input as literal text
         * instead of reading them as string templates.
         */
        val OPERATION_DOCUMENT: String = "mutation TeamRemoveParticipants(\$transaction: String, \$input: RemoveTeamParticipantInput!) { removeTeamParticipant(transaction: \$transaction, input: \$input) }"
        const val OPERATION_NAME: String = "TeamRemoveParticipants"
    }
}
