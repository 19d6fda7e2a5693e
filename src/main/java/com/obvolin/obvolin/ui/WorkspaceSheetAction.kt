/*
 * Opens the workspace bottom sheet with the list captured at construction. A pick goes to a new
 * WorkspaceSelectAction, and the create entry goes to a new CreateWorkspaceAction.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import kotlin.Unit

internal class WorkspaceSheetAction(
        private val activity: MainActivity,
        private val workspaces: List<WorkspaceF>,
        private val adapter: DrawerAdapter
) : () -> Unit {

    override fun invoke() {
        activity.showWorkspaceBottomSheet(
                workspaces,
                WorkspaceSelectAction(activity, adapter),
                CreateWorkspaceAction(activity)
        )
    }
}
