/*
 * Declares the TeamDeletedEvents subscription for Apollo Kotlin, which delivers each teamDeleted
 * event as typed Data holding the deleted team's id and an optional transaction string. The
 * companion constants give the id, text and name, adapter() reads each payload into Data, and
 * rootField() gives the matching selection tree. Instances carry no state or variables, so all of
 * them are interchangeable.
 */
package com.obvolin.obvolin.Team

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.obvolin.obvolin.Team.adapter.TeamDeletedEventsSubscription_ResponseAdapter
import com.obvolin.obvolin.Team.selections.TeamDeletedEventsSubscriptionSelections
import com.obvolin.obvolin.type.Subscription as TypeSubscription

// -----------------------------------------------------------------------------
// Operation: subscription TeamDeletedEvents {
//   teamDeleted {
//     transaction
//     team {
//       id
//     }
//   }
// }
// Operation id: 643363b4053f353176af11247016418e81551aeea28d02a017e211902f550334
// -----------------------------------------------------------------------------
class TeamDeletedEventsSubscription() : Subscription<TeamDeletedEventsSubscription.Data> {


    /**
     * Any two instances are equal since the class has no properties, and only an object of exactly
     * this class matches.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == this::class
    }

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
        return TeamDeletedEventsSubscription_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = TypeSubscription.type,
        )
        .selections(TeamDeletedEventsSubscriptionSelections.__root)
        .build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    data class Data(
        val teamDeleted: TeamDeleted,
    ) : Subscription.Data

    data class TeamDeleted(
        val transaction: String?,
        val team: Team,
    )

    /**
     * Only the id is selected, so a deleted team arrives with no other fields.
     */
    data class Team(
        val id: String,
    )

    companion object {
        const val OPERATION_ID: String = "643363b4053f353176af11247016418e81551aeea28d02a017e211902f550334"
        /**
         * Needs no fragment definitions, as the selection uses plain fields only.
         */
        val OPERATION_DOCUMENT: String = "subscription TeamDeletedEvents { teamDeleted { transaction team { id } } }"
        const val OPERATION_NAME: String = "TeamDeletedEvents"
    }
}
