/*
 * Returns true exactly when the team-updated response has non-null data, so a later data!! on it
 * cannot throw.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Team.TeamUpdatedEventsSubscription

internal object TeamUpdatedHasData :
    Function1<ApolloResponse<TeamUpdatedEventsSubscription.Data>, Boolean> {
    override fun invoke(p1: ApolloResponse<TeamUpdatedEventsSubscription.Data>
    ): Boolean = p1.data != null
}
