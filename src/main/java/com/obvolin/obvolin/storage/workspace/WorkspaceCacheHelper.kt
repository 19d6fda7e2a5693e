/*
 * Registers a newly created workspace in the Apollo cache: the workspace fragment is written
 * first, then appended to the cached viewer's workspace list.
 */
package com.obvolin.obvolin.storage.workspace

import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.extensions.getViewer
import com.obvolin.obvolin.extensions.writeViewer
import com.obvolin.obvolin.extensions.writeWorkspace
import com.obvolin.obvolin.fragment.WorkspaceF
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkspaceCacheHelper @Inject constructor(
    private val apolloClient: ApolloClient
) {
    fun createWorkspace(workspace: WorkspaceF) {
        apolloClient.writeWorkspace(workspace)
        // Without a cached viewer, the workspace fragment stays written but is not added to any
        // list.
        val viewer = apolloClient.getViewer() ?: return
        val workspaces = viewer.workspaces.toMutableList()
        workspaces.add(ViewerQuery.Workspace(workspace))
        apolloClient.writeViewer(viewer.copy(workspaces = workspaces))
    }
}
