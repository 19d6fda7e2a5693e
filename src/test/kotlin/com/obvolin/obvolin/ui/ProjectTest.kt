/*
 * UI tests for project actions: creating one from the drawer, renaming, deleting, changing colour
 * settings, leaving and inviting people. Projects are mostly seeded over GraphQL in the user's
 * private workspace. The tests then drive the app through the drawer and the ProjectOptions dialog
 * and check the server store. mainOn selects a project and treats the toolbar title as the sign
 * that the selection took effect. The fixed screen qualifiers keep the layout the same across
 * runs.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.findText
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.people.project.ProjectPeopleActivity
import com.obvolin.obvolin.ui.settings.project.ProjectSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProjectTest : AppTest() {
    /** Opens the main screen with [project] chosen in the drawer. */
    private fun mainOn(project: String): MainActivity {
        // mainOn only works for a project listed in the current workspace's drawer, because it
        // finds the project by its visible name.
        val main = openMain()
        clickText(openDrawer(main), project)
        waitUntil { main.binding.appBarMain.toolbar.title == project }
        return main
    }

    @Test
    fun createProjectFromTheDrawer() {
        val email = member()
        val main = openMain()
        clickText(openDrawer(main), "+ Add project")
        // The new-project dialog is looked up under the fragment tag "AddTask".
        val dialog = dialogView(main, "AddTask")
        dialog.findViewById<EditText>(R.id.projectName).setText("Gamma")
        dialog.findViewById<View>(R.id.send).performClick()

        // A newly created project becomes the selected one, so the toolbar title changes to its
        // name.
        waitUntil { main.binding.appBarMain.toolbar.title == "Gamma" }
        val ws = server.store.privateWorkspaceId(email)
        // The project must exist under the user's private workspace, not just by name.
        assertTrue(synchronized(server.store.lock) { server.store.all("Project").any { it["name"] == "Gamma" && it["workspace"] == ws } })
    }

    @Test
    fun renameProjectFromItsOptions() {
        val email = member()
        val project = createProject(token(), server.store.privateWorkspaceId(email)!!, "Alpha")
        val main = mainOn("Alpha")
        // menuImage opens the ProjectOptions dialog used by several tests here.
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Rename project")

        val dialog = dialogView(main, "UpdateProject")
        val name = dialog.findViewById<EditText>(R.id.projectName)
        // The test waits for the current name to be filled in before replacing it.
        waitUntil { name.text.toString() == "Alpha" }
        name.setText("Alpha 2")
        dialog.findViewById<View>(R.id.send).performClick()
        waitUntil { stored(project)["name"] == "Alpha 2" }
        // Both the store and the toolbar must reflect the new name.
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha 2" }
    }

    @Test
    fun deleteProjectAfterConfirming() {
        val email = member()
        val project = createProject(token(), server.store.privateWorkspaceId(email)!!, "Alpha")
        val main = mainOn("Alpha")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Delete project")
        // The confirmation is a plain AlertDialog, not a fragment, so it comes from
        // ShadowAlertDialog.
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The project object must be gone from the store entirely.
        waitUntil { synchronized(server.store.lock) { server.store.objects[project] == null } }
        waitUntil { main.viewModel.selectedUserSpace.value?.project == null }
        assertTrue(main.viewModel.selectedUserSpace.value!!.workspace.private)
    }

    @Test
    fun projectSettingsSwitchBackToTheWorkspaceColours() {
        val email = member()
        val project = createProject(token(), server.store.privateWorkspaceId(email)!!, "Alpha")
        // Both colours are set to "rose" so the project starts with its own colours and the
        // inherit switch starts off.
        gql(token(), "mutation(\$i: UpdateProjectInput!) { updateProject(input: \$i) }", mapOf("i" to mapOf(
            "id" to project, "name" to "Alpha", "settings" to mapOf("defaultTaskColor" to "rose", "defaultScheduledEventColor" to "rose"))))
        val main = mainOn("Alpha")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Project settings")

        val settings = next(main, ProjectSettingsActivity::class.java).get()
        val inherit = settings.findViewById<CompoundButton>(R.id.myWorkspaceColorsSwitch)
        waitUntil { settings.findViewById<EditText>(R.id.projectName).text.toString() == "Alpha" }
        assertTrue(!inherit.isChecked)
        inherit.performClick()
        // Switching inheritance on must clear both colour keys to null on the server.
        waitUntil { (stored(project)["settings"] as Map<*, *>).let { it["defaultTaskColor"] == null && it["defaultScheduledEventColor"] == null } }
        assertTrue(inherit.isChecked)
    }

    @Test
    fun leaveAProjectOfAnotherOwner() {
        member()
        // The owner's token is read before the second member() call, so the seeding below still
        // runs as the organisation's owner.
        val ownerToken = token()
        val org = createOrganisation(ownerToken, "Acme")
        val project = createProject(ownerToken, org, "Acme plan")
        val email = member()
        val me = server.store.userByEmail(email)!!["id"] as String
        // The second account is added to the project as a participant without a role.
        gql(ownerToken, "mutation(\$i: AddProjectParticipantsInput!) { addProjectParticipants(input: \$i) }",
            mapOf("i" to mapOf("project" to project, "participants" to listOf(mapOf("id" to newId(), "user" to me)))))
        val main = openMain()
        val drawer = openDrawer(main)
        clickText(drawer, "My workspace")
        val sheet = ShadowDialog.getLatestDialog()
        waitUntil { findText(sheet.window!!.decorView, "Acme") != null }
        // Picking "Acme" in the workspace sheet switches the space, and the next line waits until
        // its id matches.
        clickText(sheet.window!!.decorView, "Acme")
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.id == org }
        // The drawer is opened again for the new workspace, whose project list is then awaited.
        openDrawer(main)
        waitUntil { findText(drawer, "Acme plan") != null }
        clickText(drawer, "Acme plan")
        waitUntil { main.binding.appBarMain.toolbar.title == "Acme plan" }

        main.binding.appBarMain.menuImage.performClick()
        // a plain member is not offered what only the project's managers may do
        val options = dialogView(main, "ProjectOptions")
        waitUntil { findText(options, "People") != null }
        // Neither manager option may appear, while "People" stays available.
        assertTrue(listOf("Rename project", "Project settings").none { findText(options, it) != null })
        clickText(options, "People")
        val people = next(main, ProjectPeopleActivity::class.java).get()
        val list = people.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { findText(list, "Leave project") != null }
        // The add-people button stays hidden for this member.
        assertTrue(!people.findViewById<View>(R.id.fab).isShown)
        clickText(list, "Leave project")
        dialogView(people, "LeaveDialog").findViewById<View>(R.id.positiveButton).performClick()
        // The server must no longer list this account among the project's participants.
        waitUntil { participants(project).none { it["user"] == me } }
    }

    @Test
    fun projectPeopleInviteAndRemove() {
        val email = member()
        val project = createProject(token(), server.store.privateWorkspaceId(email)!!, "Alpha")
        val main = mainOn("Alpha")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "People")

        val people = next(main, ProjectPeopleActivity::class.java).get()
        val list = people.findViewById<RecyclerView>(R.id.recycler)
        // The list must show the "Ann Lee" row and the add button must be shown before it is
        // clicked.
        waitUntil { findText(list, "Ann Lee") != null && people.findViewById<View>(R.id.fab).isShown }
        people.findViewById<View>(R.id.fab).performClick()
        val add = dialogView(people, "AddParticipantsDialog")
        add.findViewById<EditText>(R.id.search).setText("dan@example.com")
        // The address is invited, then Done closes the dialog and sends the invite.
        add.findViewById<View>(R.id.inviteButton).performClick()
        add.findViewById<View>(R.id.done).performClick()

        waitUntil { server.store.userByEmail("dan@example.com") != null }
        val dan = server.store.userByEmail("dan@example.com")!!["id"]
        waitUntil { participants(project).any { it["user"] == dan && it["status"] == "Invited" } }
        // The new row may show either the address or the name "dan", so both are accepted.
        waitUntil { findText(list, "dan@example.com") != null || findText(list, "dan") != null }
    }
}
