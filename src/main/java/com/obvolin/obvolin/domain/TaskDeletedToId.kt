/*
 * Reads data.taskDeleted.task.id from a task-deleted response. A response with null data throws
 * NullPointerException at data!!.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.TaskDeletedEventsSubscription

internal object TaskDeletedToId : Function1<ApolloResponse<TaskDeletedEventsSubscription.Data>,
    String> {
    override fun invoke(p1: ApolloResponse<TaskDeletedEventsSubscription.Data>): String = p1.data!!.taskDeleted.task.id
}
