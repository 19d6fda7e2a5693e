/*
 * Unwraps a task-created response to its taskCreated payload, the input type TaskCreatedToTagPair
 * takes. The data!! throws NullPointerException when data is null.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.TaskCreatedEventsSubscription

internal object TaskCreatedToPayload :
    Function1<ApolloResponse<TaskCreatedEventsSubscription.Data>,
            TaskCreatedEventsSubscription.TaskCreated> {
    override fun invoke(p1: ApolloResponse<TaskCreatedEventsSubscription.Data>
    ): TaskCreatedEventsSubscription.TaskCreated = p1.data!!.taskCreated
}
