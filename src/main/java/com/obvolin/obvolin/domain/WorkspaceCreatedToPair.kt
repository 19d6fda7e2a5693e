/*
 * Turns a workspace-created event into a pair of its nullable transaction string and the
 * workspace's WorkspaceF fragment, transaction first, the same shape WorkspaceUpdatedToPair
 * produces.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Workspace.WorkspaceCreatedEventsSubscription
import com.obvolin.obvolin.fragment.WorkspaceF

object WorkspaceCreatedToPair :
    (WorkspaceCreatedEventsSubscription.WorkspaceCreated) -> Pair<String?, WorkspaceF> {
    override fun invoke(it: WorkspaceCreatedEventsSubscription.WorkspaceCreated): Pair<String?, WorkspaceF> {
        return Pair(it.transaction, it.workspace.workspaceF)
    }

}
