/*
 * Unwraps a task-updated response to its taskUpdated payload, the input type TaskUpdatedToTagPair
 * takes. The data!! throws NullPointerException when data is null.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.TaskUpdatedEventsSubscription

internal object TaskUpdatedToPayload :
    Function1<ApolloResponse<TaskUpdatedEventsSubscription.Data>,
            TaskUpdatedEventsSubscription.TaskUpdated> {
    override fun invoke(p1: ApolloResponse<TaskUpdatedEventsSubscription.Data>
    ): TaskUpdatedEventsSubscription.TaskUpdated = p1.data!!.taskUpdated
}
