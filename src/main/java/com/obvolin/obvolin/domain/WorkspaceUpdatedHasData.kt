/*
 * Predicate that is true only when a workspace-updated subscription response has non-null data,
 * the condition WorkspaceUpdatedExtractor's !! depends on.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Workspace.WorkspaceUpdatedEventsSubscription

object WorkspaceUpdatedHasData :
    (ApolloResponse<WorkspaceUpdatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<WorkspaceUpdatedEventsSubscription.Data>): Boolean {
        return it.data != null
    }

}
