/*
 * Helpers on the viewer query types that choose a date pattern, and filter, replace or remove
 * workspaces, and look up shared projects, with changes returned as new Viewer copies.
 */
package com.obvolin.obvolin.extensions

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.fragment.WorkspaceF

fun ViewerQuery.Settings.shortDateFormatPattern(): String {
    val shortDateFormats = listOf("dd MMM yyyy", "d MMM yyyy")
    // Only "dd MMM yyyy" and "d MMM yyyy" map to "dd MMM yyyy". Any other value, null included,
    // gives "MMM dd, yyyy".
    return if (!shortDateFormats.contains(dateFormat)) "MMM dd, yyyy" else "dd MMM yyyy"
}

fun ViewerQuery.Viewer.getPrivateWorkspaces() = workspaces.filter { it.workspaceF.`private` }

fun ViewerQuery.Viewer.replaceWorkspace(workspace: WorkspaceF): ViewerQuery.Viewer {
    val workspaces = workspaces.toMutableList()
    val index = workspaces.indexOfFirst { it.workspaceF.id == workspace.id }

    // A workspace with no matching id is added to the end; a match is replaced in place, so the
    // order is kept.
    if (index == -1) {
        workspaces.add(ViewerQuery.Workspace(workspace))
    } else {
        workspaces.removeAt(index)
        workspaces.add(index, ViewerQuery.Workspace(workspace))
    }
    return copy(
        workspaces = workspaces
    )
}


fun ViewerQuery.Viewer.removeWorkspace(workspace: String): ViewerQuery.Viewer {
    val workspaces = workspaces.toMutableList()
    // Every entry with the id is removed; when none match, the copy has the same workspaces.
    workspaces.removeAll { it.workspaceF.id == workspace }

    return copy(
        workspaces = workspaces
    )
}

fun ViewerQuery.Viewer.isProjectShared(projectId: String): Boolean {
    return sharedProjects.any { it.projectF.id == projectId }
}
