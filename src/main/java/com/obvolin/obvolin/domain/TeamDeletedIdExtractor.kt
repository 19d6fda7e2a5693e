/*
 * Pulls the deleted team's id from a subscription response, and throws NullPointerException when
 * data is null, the case TeamDeletedHasData tests.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Team.TeamDeletedEventsSubscription

object TeamDeletedIdExtractor :
    (ApolloResponse<TeamDeletedEventsSubscription.Data>) -> String {
    override fun invoke(it: ApolloResponse<TeamDeletedEventsSubscription.Data>): String {
        return it.data!!.teamDeleted.team.id
    }

}
