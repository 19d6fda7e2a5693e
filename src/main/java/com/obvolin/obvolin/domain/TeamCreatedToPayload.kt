/*
 * Unwraps a team-created response to its teamCreated payload, the input type TeamCreatedToTeamPair
 * takes. The data!! throws NullPointerException when data is null.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Team.TeamCreatedEventsSubscription

internal object TeamCreatedToPayload :
    Function1<ApolloResponse<TeamCreatedEventsSubscription.Data>,
            TeamCreatedEventsSubscription.TeamCreated> {
    override fun invoke(p1: ApolloResponse<TeamCreatedEventsSubscription.Data>
    ): TeamCreatedEventsSubscription.TeamCreated = p1.data!!.teamCreated
}
