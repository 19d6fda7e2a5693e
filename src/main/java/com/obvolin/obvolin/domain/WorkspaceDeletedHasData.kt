/*
 * Predicate that is true only when a workspace-deleted subscription response has non-null data,
 * the condition WorkspaceDeletedIdExtractor's !! depends on.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Workspace.WorkspaceDeletedEventsSubscription

object WorkspaceDeletedHasData :
    (ApolloResponse<WorkspaceDeletedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<WorkspaceDeletedEventsSubscription.Data>): Boolean {
        return it.data != null
    }
}
