/*
 * Robolectric tests that create and manage an organisation through the app's screens and then
 * check what the test server stored. Each test first calls member() so the account skips
 * onboarding and openMain() lands on a ready main screen. Each test then steps through the
 * activities it opens with next(...) and reaches fragment dialogs through dialogView(). The app's
 * work finishes asynchronously, so every check that depends on it polls with waitUntil. The
 * server's store is shared with the server threads, so every read of it happens under
 * server.store.lock.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.findText
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.workspace.avatar.WorkspaceAvatarActivity
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamActivity
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleActivity
import com.obvolin.obvolin.ui.settings.workspace.WorkspaceSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrganisationTest : AppTest() {
    @Test
    fun createOrganisationWithLogoAndTeam() {
        // The e-mail is kept to check at the end that the signed-in account still has its server
        // user.
        val email = member()
        val main = openMain()
        // Tapping the workspace name in the drawer opens a plain dialog, so it is read through
        // ShadowDialog rather than found by fragment tag.
        clickText(openDrawer(main), "My workspace")
        val sheet = ShadowDialog.getLatestDialog()
        clickText(sheet.window!!.decorView, "Create organisation")

        val create = next(main, CreateWorkspaceActivity::class.java).get()
        create.findViewById<EditText>(R.id.username).setText("Acme Studio")
        create.findViewById<View>(R.id.type_text).performClick()
        // dialogView waits until the DialogFragment tagged "TypePicker" is shown and returns its
        // decor view, so the text lookup searches the picker's rows.
        clickText(dialogView(create, "TypePicker"), "Beauty")
        create.findViewById<View>(R.id.size2).performClick()
        // The continue button is asserted enabled only once the name, type and size have all been
        // set.
        assertTrue(create.findViewById<View>(R.id.login).isEnabled)
        create.findViewById<View>(R.id.login).performClick()

        val logo = next(create, WorkspaceAvatarActivity::class.java).get()
        logo.findViewById<View>(R.id.selectFromGallery).performClick()
        // pick answers the gallery request the activity just started with the small PNG from
        // pickedImage.
        pick(logo, pickedImage())
        // Continue is looked up in a waitUntil loop rather than clicked at once, since the screen
        // may not show it right after the pick.
        waitUntil { findText(logo.window.decorView, "Continue") != null }
        clickText(logo.window.decorView, "Continue")

        val team = next(logo, CreateWorkspaceTeamActivity::class.java).get()
        team.findViewById<EditText>(R.id.username).setText("Design")
        val members = team.findViewById<RecyclerView>(R.id.teamMembers)
        // Two rows are expected here; the second row (index 1) holds the e-mail field and add
        // button used in the next two lines.
        waitUntil { members.childCount == 2 }
        members.getChildAt(1).findViewById<EditText>(R.id.username).setText("bob@example.com")
        members.getChildAt(1).findViewById<View>(R.id.fab).performClick()
        // Seeing the address in the list confirms Bob was added before the team is submitted.
        waitUntil { findText(members, "bob@example.com") != null }
        team.findViewById<View>(R.id.login).performClick()

        waitUntil { team.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(team).nextStartedActivity.component?.className)
        // single() fails if no workspace, or more than one, has this name, so a duplicate left in
        // the store would also fail the test.
        val ws = synchronized(server.store.lock) { server.store.all("Workspace").single { it["name"] == "Acme Studio" }["id"] as String }
        // The avatar is polled separately because it can reach the server after the workspace
        // itself.
        waitUntil { stored(ws)["avatar"] != null }
        assertEquals("Beauty", stored(ws)["activity"])
        val design = synchronized(server.store.lock) { server.store.all("Team").single { it["workspace"] == ws } }
        assertEquals("Design", design["name"])
        // Inviting an unknown address gives it a user record on the server, whose id is matched
        // against the workspace participants.
        val bob = server.store.userByEmail("bob@example.com")!!["id"]
        assertTrue(participants(ws).any { it["user"] == bob && it["status"] == "Invited" })
        assertNotNull(server.store.userByEmail(email))
    }

    @Test
    fun organisationSettingsRenameAndDefaultColour() {
        member()
        // The organisation is seeded over GraphQL with the stored token and comes with a default
        // team named "Team 1".
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        accountSheetRow(main, "Acme", "Settings")

        val settings = next(main, WorkspaceSettingsActivity::class.java).get()
        val name = settings.findViewById<EditText>(R.id.fullName)
        // The test waits for the loaded name before editing, so the text it types is what gets
        // saved.
        waitUntil { name.text.toString() == "Acme" }
        name.setText("Acme Corp")
        settings.findViewById<View>(R.id.bottomButton).performClick()
        waitUntil { stored(org)["name"] == "Acme Corp" }

        settings.findViewById<View>(R.id.taskColorsLayout).performClick()
        settings.findViewById<View>(R.id.taskColor3).performClick()
        // taskColor3 is the third swatch, which matches index 2 of cardColors; the stored default
        // is compared by that colour's name.
        waitUntil { (stored(org)["settings"] as Map<*, *>)["defaultTaskColor"] == CardColor.cardColors[2].name }
    }

    @Test
    fun organisationMembersChangeRole() {
        member()
        val org = createOrganisation(token(), "Acme")
        // nanoTime keeps Bob's address unique across tests sharing one store.
        val bob = server.store.addUser("bob${System.nanoTime()}@example.com", "secret1", "Bob", "Stone")
        addToTeam(token(), teamId(org, "Team 1"), bob)
        val main = openMain()
        accountSheetRow(main, "Acme", "Teams")

        val people = next(main, WorkspacePeopleActivity::class.java).get()
        val list = people.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { findText(list, "Team 1") != null }
        // Team 1's header is clicked only when Bob's row is not visible yet.
        if (findText(list, "Bob Stone") == null) clickText(list, "Team 1")
        waitUntil { findText(list, "Bob Stone") != null }
        clickText(list, "Bob Stone")
        clickText(dialogView(people, "ParticipantOptions"), "Change role")
        clickText(dialogView(people, "ChangeRole"), "Admin")
        // The role is checked on the server first, then the list must show the new role label.
        waitUntil { participants(org).any { it["user"] == bob && it["role"] == "Admin" } }
        waitUntil { findText(list, "Organization admin") != null }
    }

    @Test
    fun inviteAMemberIntoATeam() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        accountSheetRow(main, "Acme", "Teams")

        val people = next(main, WorkspacePeopleActivity::class.java).get()
        // The add button is awaited until shown, as clicking it before layout would do nothing.
        waitUntil { people.findViewById<View>(R.id.fab).isShown }
        people.findViewById<View>(R.id.fab).performClick()
        people.findViewById<View>(R.id.userButton).performClick()
        val dialog = dialogView(people, "InviteUser")
        // "Team 1" appearing in the invite dialog shows its team choices have loaded before the
        // address is sent.
        waitUntil { findText(dialog, "Team 1") != null }
        dialog.findViewById<EditText>(R.id.projectName).setText("carol@example.com")
        dialog.findViewById<View>(R.id.send).performClick()
        waitUntil { server.store.userByEmail("carol@example.com") != null }
        val carol = server.store.userByEmail("carol@example.com")!!["id"]
        waitUntil { participants(teamId(org, "Team 1")).any { it["user"] == carol && it["status"] == "Invited" } }
        assertTrue(participants(org).any { it["user"] == carol })
    }
}
