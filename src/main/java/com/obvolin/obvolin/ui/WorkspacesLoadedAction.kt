/*
 * Reacts to a new workspaces list by refreshing the drawer adapter and rebuilding the bottom
 * menu's per-workspace rows. The first private workspace supplies the shared projects shown as
 * user spaces. The initial-space observer is attached only when none is present. Each row can open
 * settings or people screens for its workspace id.
 */
package com.obvolin.obvolin.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.BottomMenuWorkspaceBinding
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleActivity
import com.obvolin.obvolin.ui.settings.workspace.WorkspaceSettingsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.Unit

internal class WorkspacesLoadedAction(
        private val adapter: DrawerAdapter,
        private val activity: MainActivity,
        private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
) : (List<WorkspaceF>?) -> Unit {

    override fun invoke(workspaces: List<WorkspaceF>?) {
        // A null list throws here. An empty list gives no shared projects and an empty bottom
        // menu.
        val ws = workspaces!!
        // Only the first private workspace counts. With none, projects is empty, so the map never
        // reaches personal!!.
        val personal = ws.firstOrNull { it.private }
        val projects = personal?.projects ?: emptyList()
        val shared = projects.filter { it.projectF.shared }
        val sharedProjects = shared.map { UserSpace(personal!!, it.projectF) }

        adapter.workspaces = ws
        // The sheet callback captures this exact list, so it is replaced on every update to avoid
        // showing a stale one.
        adapter.onWorkspaceClick = WorkspaceSheetAction(
                activity = activity,
                workspaces = ws,
                adapter = adapter
        )
        adapter.sharedProjects = sharedProjects

        // Observed once: a later observer would be handed the initial space again on every
        // workspaces update and click it, undoing the user's choice.
        if (!activity.viewModel.initialWorkspaceClick.hasObservers()) {
            activity.viewModel.initialWorkspaceClick.observe(
                    activity,
                    Observer(UserSpaceSelectAction(adapter, activity))
            )
        }

        val container: LinearLayout = activity.binding.appBarMain.bottomMenu.workspaceList
        // Old rows are removed first, so repeated updates do not stack duplicate rows.
        container.removeAllViews()

        // Skips private workspaces and those whose ACL denies read_settings. For example, three
        // non-private workspaces with read_settings true, false, true add two rows.
        ws.filterNot { it.private }.forEach { f ->
            if (!f.acl.read_settings) {
                return@forEach
            }
            val binding = BottomMenuWorkspaceBinding.inflate(
                    LayoutInflater.from(activity),
                    container,
                    true
            )
            binding.workspaceName.text = f.name
            binding.settings.setOnClickListener {
                val intent = Intent(activity, WorkspaceSettingsActivity::class.java)
                intent.putExtra("WorkspaceId", f.id)
                activity.startActivity(intent)
                // The sheet is collapsed right after the launch, so it is closed when the user
                // comes back.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            binding.teams.setOnClickListener {
                val intent = Intent(activity, WorkspacePeopleActivity::class.java)
                intent.putExtra("WorkspaceId", f.id)
                activity.startActivity(intent)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            // Subscription only shows a message dialog; it launches nothing and leaves the sheet
            // state unchanged.
            binding.subscription.setOnClickListener {
                AlertDialog.Builder(activity, R.style.DeleteDialogTheme)
                        .setMessage("Please open Obvolin Web App on the Desktop to manage your subscription")
                        .setNegativeButton("Ok", null)
                        .show()
            }
        }

    }
}
