/*
 * Dispatches a tapped settings item to its action for the project or team the menu was built for.
 * The action opens the people or settings screens, shows the delete, leave or rename dialogs, or
 * calls the view model. The item is compared by equality against the nullable items passed in, in
 * order, and the first match wins. Items passed as null never match, because the tapped item is
 * non-null, and an item matching none does nothing.
 */
package com.obvolin.obvolin.ui

import android.content.Intent
import com.obvolin.obvolin.core.dialog.picker.SimpleChooserDialog
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.people.project.ProjectPeopleActivity
import com.obvolin.obvolin.ui.people.team.TeamPeopleActivity
import com.obvolin.obvolin.ui.project.rename.RenameProjectDialog
import com.obvolin.obvolin.ui.settings.project.ProjectSettingsActivity
import com.obvolin.obvolin.ui.settings.team.TeamSettingsActivity
import com.obvolin.obvolin.ui.team.rename.RenameTeamDialog

internal class SettingsDialogItemHandler(
    private val people: SimpleChooserDialog.Item?,
    private val project: ProjectF?,
    private val activity: MainActivity,
    private val team: TeamF?,
    private val deleteProject: SimpleChooserDialog.Item?,
    private val isShared: Boolean,
    private val userSpace: UserSpace,
    private val multiuser: SimpleChooserDialog.Item?,
    private val addToFavorites: SimpleChooserDialog.Item?,
    private val removeFromFavorites: SimpleChooserDialog.Item?,
    private val editProjectName: SimpleChooserDialog.Item?,
    private val editTeamName: SimpleChooserDialog.Item?,
    private val projectSettings: SimpleChooserDialog.Item?,
    private val teamSettings: SimpleChooserDialog.Item?
) : ((SimpleChooserDialog.Item) -> Unit) {
    override fun invoke(item: SimpleChooserDialog.Item) {
        when (item) {
            people -> {
                // The project is preferred when both are set; if neither is set, nothing happens.
                if (project != null) {
                    val intent = Intent(activity, ProjectPeopleActivity::class.java)
                    intent.putExtra("ProjectId", project.id)
                    activity.startActivity(intent)
                } else if (team != null) {
                    val intent = Intent(activity, TeamPeopleActivity::class.java)
                    intent.putExtra("TeamId", team.id)
                    activity.startActivity(intent)
                }
            }
            deleteProject -> {
                // A shared space is left rather than deleted.
                if (isShared) {
                    activity.showLeaveProjectDialog(userSpace)
                } else {
                    activity.showDeleteProjectDialog(userSpace)
                }
            }
            multiuser -> {
                // Targets the project id and falls back to the team id; one of them must be
                // non-null or the !! throws. The same rule holds for the two favorites branches
                // below.
                activity.viewModel.toggleMultiuser(project?.id ?: team?.id!!)
            }
            addToFavorites -> {
                activity.viewModel.addToFavorites(project?.id ?: team?.id!!)
            }
            removeFromFavorites -> {
                activity.viewModel.removeFromFavorites(project?.id ?: team?.id!!)
            }
            editProjectName -> {
                // The rename state is set up in the view model before the dialog is shown.
                activity.viewModel.setUpUpdateProjectState(userSpace)
                RenameProjectDialog().show(activity.supportFragmentManager, "UpdateProject")
            }
            editTeamName -> {
                activity.viewModel.setUpUpdateTeamState(userSpace)
                RenameTeamDialog().show(activity.supportFragmentManager, "UpdateTeam")
            }
            projectSettings -> {
                val intent = Intent(activity, ProjectSettingsActivity::class.java)
                // Requires a project, or the !! throws; the team settings branch has the same rule
                // for team.
                intent.putExtra("ProjectId", project?.id!!)
                activity.startActivity(intent)
            }
            teamSettings -> {
                val intent = Intent(activity, TeamSettingsActivity::class.java)
                intent.putExtra("TeamId", team?.id!!)
                activity.startActivity(intent)
            }
        }
    }
}
