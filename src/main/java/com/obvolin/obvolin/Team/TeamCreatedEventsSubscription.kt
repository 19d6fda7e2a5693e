/*
 * Declares the TeamCreatedEvents subscription for Apollo Kotlin, which delivers each teamCreated
 * event as typed Data holding an optional transaction string and the team's TeamF fields. The
 * companion constants supply the id, text and name, adapter() reads each payload into Data, and
 * rootField() describes the same selections as a CompiledField tree. Instances hold no state or
 * variables, so they are interchangeable.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.TeamCreatedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Team.selections.TeamCreatedEventsSubscriptionSelections
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.type.Subscription as TypeSubscription

// -----------------------------------------------------------------------------
// Operation: subscription TeamCreatedEvents {
//   teamCreated {
//     transaction
//     team {
//       ... TeamF
//     }
//   }
// }
// Operation id: 144fb80ad87b916adbb28e9ce2bd8a8ed5755fa6d459e86223824df2cb92f1e3
// -----------------------------------------------------------------------------
class TeamCreatedEventsSubscription() : Subscription<TeamCreatedEventsSubscription.Data> {


    /**
     * The class has no properties, so any two instances count as equal, and only an object of
     * exactly this class matches.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

    /**
     * Hashes the class itself, so every instance gives the same value, in line with equals.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun adapter(): Adapter<Data> {
        return TeamCreatedEventsSubscription_ResponseAdapter.Data.obj()
    }

    /**
     * Builds a new CompiledField named data of the Subscription type on each call, with its child
     * selections taken from the Selections object.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = TypeSubscription.type,
        )
        .selections(TeamCreatedEventsSubscriptionSelections.__root)
        .build()
    }

    /**
     * The subscription declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(
        val teamCreated: TeamCreated,
    ) : Subscription.Data

    /**
     * transaction is nullable and may be missing from an event, while team is a non-null type.
     */
    data class TeamCreated(
        val transaction: String?,
        val team: Team,
    )

    data class Team(
        val teamF: TeamF,
    )

    companion object {
        const val OPERATION_ID: String = "144fb80ad87b916adbb28e9ce2bd8a8ed5755fa6d459e86223824df2cb92f1e3"
        /**
         * Besides the operation, the text defines TeamF and the ColorTypeF and TaskStatusF
         * fragments it spreads, since every fragment used must be defined in the document sent.
         */
        val OPERATION_DOCUMENT: String = "subscription TeamCreatedEvents { teamCreated { transaction team { ...TeamF } } }  fragment ColorTypeF on ColorTypeType { title color useTask useEvent }  fragment TaskStatusF on TaskStatusType { id name color deletable draggable kind }  fragment TeamF on TeamType { id name initRankPosition workspace { id } settings { defaultTaskColor defaultScheduledEventColor colorTypes { ...ColorTypeF } } acl { change_color change_name change_role change_settings create_event create_task delete invite_user leave manage_note read_settings remove_user } taskStatuses { ...TaskStatusF } }"
        const val OPERATION_NAME: String = "TeamCreatedEvents"
    }
}
