/*
 * True only when the response has non-null data, the condition TaskUpdatedToPayload's data!!
 * depends on to avoid throwing.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.TaskUpdatedEventsSubscription

internal object TaskUpdatedHasData :
    Function1<ApolloResponse<TaskUpdatedEventsSubscription.Data>, Boolean> {
    override fun invoke(p1: ApolloResponse<TaskUpdatedEventsSubscription.Data>
    ): Boolean = p1.data != null
}
