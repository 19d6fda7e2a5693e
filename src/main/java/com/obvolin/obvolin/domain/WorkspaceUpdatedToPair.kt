/*
 * Turns a workspace update into a pair of its nullable transaction string and the workspace's
 * WorkspaceF fragment, transaction first, the same shape WorkspaceCreatedToPair produces.
 */
package com.obvolin.obvolin.domain

import com.obvolin.obvolin.Workspace.WorkspaceUpdatedEventsSubscription
import com.obvolin.obvolin.fragment.WorkspaceF

object WorkspaceUpdatedToPair :
    (WorkspaceUpdatedEventsSubscription.WorkspaceUpdated) -> Pair<String?, WorkspaceF> {
    override fun invoke(it: WorkspaceUpdatedEventsSubscription.WorkspaceUpdated): Pair<String?, WorkspaceF> {
        return Pair(it.transaction, it.workspace.workspaceF)
    }

}
