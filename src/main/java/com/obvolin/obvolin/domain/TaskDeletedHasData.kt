/*
 * True only when the response carries non-null data, which TaskDeletedToId needs because it
 * dereferences data with !!.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Task.TaskDeletedEventsSubscription

internal object TaskDeletedHasData : Function1<ApolloResponse<TaskDeletedEventsSubscription.Data>, Boolean> {
    override fun invoke(p1: ApolloResponse<TaskDeletedEventsSubscription.Data>): Boolean = p1.data != null
}
