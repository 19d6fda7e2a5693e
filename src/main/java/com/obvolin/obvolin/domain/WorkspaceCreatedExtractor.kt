/*
 * Returns the workspaceCreated payload of a subscription response, and because data is asserted
 * with !!, a response without data throws NullPointerException, the case WorkspaceCreatedHasData
 * tests.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Workspace.WorkspaceCreatedEventsSubscription

object WorkspaceCreatedExtractor :
    (ApolloResponse<WorkspaceCreatedEventsSubscription.Data>) -> WorkspaceCreatedEventsSubscription.WorkspaceCreated {
    override fun invoke(it: ApolloResponse<WorkspaceCreatedEventsSubscription.Data>): WorkspaceCreatedEventsSubscription.WorkspaceCreated {
        return it.data!!.workspaceCreated
    }
}
