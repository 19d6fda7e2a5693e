/*
 * Predicate over a team-deleted subscription response that is true only when the response's data
 * payload is non-null.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Team.TeamDeletedEventsSubscription

object TeamDeletedHasData : (ApolloResponse<TeamDeletedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<TeamDeletedEventsSubscription.Data>): Boolean {
        return it.data != null
    }
}
