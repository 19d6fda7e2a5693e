/*
 * Handles a workspace picked from the bottom sheet. It wraps the workspace in a user space and
 * stores it as the view model's last reference, then marks it selected in the drawer adapter.
 * Finally it clicks drawer item 2 after queued work has run; the position argument is not used.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import kotlin.Unit

internal class WorkspaceSelectAction(
        private val activity: MainActivity,
        private val adapter: DrawerAdapter
) : (WorkspaceF, Int) -> Unit {

    override fun invoke(workspace: WorkspaceF, position: Int) {
        val space = UserSpace(workspace)
        activity.viewModel.setLastReference(space)
        adapter.selectedWorkspace = workspace
        activity.binding.drawerRecycler.post {
            // Click the drawer item at adapter position 2
            activity.binding.drawerRecycler.findViewHolderForAdapterPosition(2)?.itemView?.performClick()
        }
    }
}
