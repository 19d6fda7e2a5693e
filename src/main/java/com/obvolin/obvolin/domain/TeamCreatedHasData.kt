/*
 * True only when the response has non-null data, which TeamCreatedToPayload needs because it
 * dereferences data with !!.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Team.TeamCreatedEventsSubscription

internal object TeamCreatedHasData :
    Function1<ApolloResponse<TeamCreatedEventsSubscription.Data>, Boolean> {
    override fun invoke(p1: ApolloResponse<TeamCreatedEventsSubscription.Data>
    ): Boolean = p1.data != null
}
