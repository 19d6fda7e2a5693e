/*
 * Returns the workspaceUpdated payload of a subscription response, and because data is asserted
 * with !!, a response without data throws NullPointerException, the case WorkspaceUpdatedHasData
 * tests.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Workspace.WorkspaceUpdatedEventsSubscription

object WorkspaceUpdatedExtractor :
    (ApolloResponse<WorkspaceUpdatedEventsSubscription.Data>) -> WorkspaceUpdatedEventsSubscription.WorkspaceUpdated {
    override fun invoke(it: ApolloResponse<WorkspaceUpdatedEventsSubscription.Data>): WorkspaceUpdatedEventsSubscription.WorkspaceUpdated {
        return it.data!!.workspaceUpdated
    }
}
