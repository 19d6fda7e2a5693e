/*
 * Pulls the deleted workspace's id from a subscription response, and throws NullPointerException
 * when data is null, the case WorkspaceDeletedHasData tests.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Workspace.WorkspaceDeletedEventsSubscription

object WorkspaceDeletedIdExtractor :
    (ApolloResponse<WorkspaceDeletedEventsSubscription.Data>) -> String {
    override fun invoke(it: ApolloResponse<WorkspaceDeletedEventsSubscription.Data>): String {
        return it.data!!.workspaceDeleted.workspace.id
    }
}
