/*
 * Robolectric tests for team work: creating a team from the organisation's people screen, renaming
 * it, deleting an empty team and inviting a member. Each test seeds an organisation named "Acme"
 * through the test server, drives the app's screens and dialogs, and then waits until the server's
 * store and the screen agree on the result. `mainOnTeam` leads into most tests: it opens the main
 * screen on a team picked from the drawer and returns only after the view model has selected that
 * team.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.findText
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.people.team.TeamPeopleActivity
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleActivity
import com.obvolin.obvolin.ui.settings.team.TeamSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TeamTest : AppTest() {
    /** The main screen on team [team] of organisation "Acme". */
    private fun mainOnTeam(team: String): MainActivity {
        val main = openMain()
        pickOrganisation(main, "Acme")
        val drawer = openDrawer(main)
        waitUntil { findText(drawer, team) != null }
        clickText(drawer, team)
        // The selection must be the named team and not the "my work" space, since later steps act
        // on the selected team.
        waitUntil { main.viewModel.selectedUserSpace.value?.let { it.team?.name == team && !it.isMyWork } == true }
        return main
    }

    /**
     * Adding a team from the organisation people screen must store it under the organisation and
     * list it on that screen.
     */
    @Test
    fun createTeamFromOrganisationPeople() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        accountSheetRow(main, "Acme", "Teams")
        val people = next(main, WorkspacePeopleActivity::class.java).get()
        waitUntil { people.findViewById<View>(R.id.fab).isShown }
        people.findViewById<View>(R.id.fab).performClick()
        people.findViewById<View>(R.id.teamButton).performClick()

        val dialog = dialogView(people, "AddTeam")
        dialog.findViewById<EditText>(R.id.projectName).setText("Marketing")
        dialog.findViewById<View>(R.id.send).performClick()
        // The store check runs under the store lock and matches on both organisation id and name,
        // so a team of the same name in another organisation would not count.
        waitUntil { synchronized(server.store.lock) { server.store.all("Team").any { it["workspace"] == org && it["name"] == "Marketing" } } }
        waitUntil { findText(people.findViewById<RecyclerView>(R.id.recycler), "Marketing") != null }
    }

    @Test
    fun renameTeamFromItsOptions() {
        member()
        val team = teamId(createOrganisation(token(), "Acme"), "Team 1")
        // Renaming goes through the team's options sheet; both the stored name and the toolbar
        // title must change.
        val main = mainOnTeam("Team 1")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Rename team")

        val dialog = dialogView(main, "UpdateTeam")
        val name = dialog.findViewById<EditText>(R.id.projectName)
        // The name field is filled in asynchronously, so typing before it shows "Team 1" could be
        // overwritten.
        waitUntil { name.text.toString() == "Team 1" }
        name.setText("Sales")
        dialog.findViewById<View>(R.id.send).performClick()
        waitUntil { stored(team)["name"] == "Sales" }
        waitUntil { main.binding.appBarMain.toolbar.title == "Sales" }
    }

    /**
     * A team the user has left can be deleted from its settings. Deleting it removes only that
     * team and closes the settings screen.
     */
    @Test
    fun deleteAnEmptyTeamInItsSettings() {
        val email = member()
        val org = createOrganisation(token(), "Acme")
        val team = teamId(org, "Team 1")
        createTeam(token(), org, "Archive")
        val archive = teamId(org, "Archive")
        // The user is removed from "Archive" so that it has no members; a team with people cannot
        // be deleted.
        val me = server.store.userByEmail(email)!!["id"]
        gql(token(), "mutation(\$i: RemoveTeamParticipantInput!) { removeTeamParticipant(input: \$i) }",
            mapOf("i" to mapOf("teamId" to archive, "userId" to me)))
        val main = mainOnTeam("Archive")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Team settings")

        val settings = next(main, TeamSettingsActivity::class.java).get()
        waitUntil { settings.findViewById<EditText>(R.id.projectName).text.toString() == "Archive" }
        settings.findViewById<View>(R.id.deleteButton).performClick()
        // The delete needs confirming with the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { synchronized(server.store.lock) { server.store.objects[archive] == null } }
        waitUntil { settings.isFinishing }
        // "Team 1" of the same organisation is still stored.
        assertTrue(synchronized(server.store.lock) { server.store.objects[team] != null })
    }

    /**
     * Inviting an unknown address from the team people screen creates that user and adds them to
     * the team with the status "Invited".
     */
    @Test
    fun teamPeopleInviteAMember() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = mainOnTeam("Team 1")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "People")

        val people = next(main, TeamPeopleActivity::class.java).get()
        // The current member's row appearing shows the list has loaded before the invite is sent.
        waitUntil { findText(people.findViewById<RecyclerView>(R.id.recycler), "Ann Lee") != null }
        people.findViewById<View>(R.id.fab).performClick()
        val dialog = dialogView(people, "InviteMember")
        dialog.findViewById<EditText>(R.id.projectName).setText("erin@example.com")
        dialog.findViewById<View>(R.id.send).performClick()
        // No account exists for this address beforehand, so its appearance shows the invite
        // created the user.
        waitUntil { server.store.userByEmail("erin@example.com") != null }
        val erin = server.store.userByEmail("erin@example.com")!!["id"]
        waitUntil { participants(teamId(org, "Team 1")).any { it["user"] == erin } }
        waitUntil { findText(people.findViewById<RecyclerView>(R.id.recycler), "erin@example.com") != null }
        assertEquals("Invited", participants(teamId(org, "Team 1")).first { it["user"] == erin }["status"])
    }
}
