/*
 * Predicate that is true only when a workspace-created subscription response has non-null data,
 * the condition WorkspaceCreatedExtractor's !! depends on.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Workspace.WorkspaceCreatedEventsSubscription

object WorkspaceCreatedHasData :
    (ApolloResponse<WorkspaceCreatedEventsSubscription.Data>) -> Boolean {
    override fun invoke(it: ApolloResponse<WorkspaceCreatedEventsSubscription.Data>): Boolean {
        return it.data != null
    }

}
