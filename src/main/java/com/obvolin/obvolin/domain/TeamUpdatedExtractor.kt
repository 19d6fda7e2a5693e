/*
 * Returns the teamUpdated payload of a subscription response, and because data is asserted with
 * !!, a response without data throws NullPointerException instead of yielding a value.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Team.TeamUpdatedEventsSubscription

object TeamUpdatedExtractor :
    (ApolloResponse<TeamUpdatedEventsSubscription.Data>) -> TeamUpdatedEventsSubscription.TeamUpdated {
    override fun invoke(it: ApolloResponse<TeamUpdatedEventsSubscription.Data>): TeamUpdatedEventsSubscription.TeamUpdated {
        return it.data!!.teamUpdated
    }
}
