/*
 * Applies a loaded viewer to the main screen. It fills the drawer adapter and the bottom menu with
 * the user's details, then routes by onboarding state. Most unfinished states start the matching
 * setup activity and finish this one. CreateOrganizationAction instead marks onboarding Completed
 * through the users repository and stays. Other states, Completed included, change nothing.
 */
package com.obvolin.obvolin.ui

import android.content.Intent
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.extensions.setAvatarImage
import com.obvolin.obvolin.type.UserOnboardingState
import com.obvolin.obvolin.ui.drawer.DrawerAdapter
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetupSettingsActivity
import com.obvolin.obvolin.ui.settings.integrations.InitialIntegrationsActivity
import com.obvolin.obvolin.ui.signup.avatar.UserAvatarActivity
import com.obvolin.obvolin.ui.workspace.create.setup.TeamQuestion2Activity
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupActivity
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupFinishActivity

internal class ViewerLoadedHandler(
    private val drawerAdapter: DrawerAdapter,
    private val activity: MainActivity
) : ((ViewerQuery.Viewer) -> Unit) {
    override fun invoke(it: ViewerQuery.Viewer) {
        drawerAdapter.setViewerDetails(it)
        // A new mutable set is copied from the view model's expanded workspaces, so edits through
        // the adapter's set do not reach the view model's collection.
        drawerAdapter.expandedWorkspaceIds = activity.viewModel.expandedWorkspaces.toMutableSet()
        activity.binding.appBarMain.bottomMenu.avatar.setAvatarImage(
            it.avatar,
            it.fullName
        )
        activity.binding.appBarMain.bottomMenu.name.text = it.fullName
        activity.binding.appBarMain.bottomMenu.email.text = it.email

        // The views are filled before routing, so they are set even when the activity then
        // finishes.
        when (it.onboardingState) {
            // SignUp and Avatar both lead to the avatar screen with fromSingUp set to true.
            UserOnboardingState.SignUp,
            UserOnboardingState.Avatar -> {
                val intent = Intent(activity, UserAvatarActivity::class.java)
                intent.putExtra("name", it.fullName)
                intent.putExtra("fromSingUp", true)
                activity.startActivity(intent)
                // Finishing removes the main activity, so pressing back from the setup screen does
                // not return to it.
                activity.finish()
            }
            UserOnboardingState.Integration -> {
                val intent = Intent(activity, InitialIntegrationsActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            UserOnboardingState.Preferences -> {
                val intent = Intent(activity, InitialSetupSettingsActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            UserOnboardingState.HasTeamQuestion -> {
                val intent = Intent(activity, TeamQuestion2Activity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            // Both team questions open the same activity.
            UserOnboardingState.CreateOrganizationQuestion -> {
                val intent = Intent(activity, TeamQuestion2Activity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            UserOnboardingState.CreateOrganizationAction -> {
                // The error handler only prints the stack trace; nothing on screen reacts to
                // either outcome here.
                activity.usersRepository.updateOnboardingState(UserOnboardingState.Completed).subscribe(
                    { },
                    { it.printStackTrace() }
                )
            }
            UserOnboardingState.DemoCall -> {
                val intent = Intent(activity, TeamScheduleSetupActivity::class.java)
                intent.putExtra("UserName", it.fullName)
                intent.putExtra("UserEmail", it.email)
                // CompanyName is the name of the first non-private workspace, or null when the
                // list is empty or every workspace is private.
                intent.putExtra("CompanyName", it.workspaces.firstOrNull { !it.workspaceF.private }?.workspaceF?.name)
                activity.startActivity(intent)
                activity.finish()
            }
            UserOnboardingState.DemoVideo -> {
                val intent = Intent(activity, TeamScheduleSetupFinishActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {}
        }
    }
}
