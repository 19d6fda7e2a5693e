/*
 * Robolectric tests for the rules behind the main shell: billing states, the organisation and team
 * forms, inviting, deleting teams, project creation and drawer search. Each test seeds the test
 * server's store directly, such as users, organisations and billing states, then drives real
 * activities and dialogs by clicking views. It checks both what the screen shows and what the
 * store then holds. Store reads are done under `server.store.lock`. Asynchronous results are
 * awaited with `waitUntil` rather than asserted at once, and the fixed screen qualifier keeps
 * layouts the same in every run.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.findText
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import com.obvolin.obvolin.ui.people.workspace.WorkspacePeopleActivity
import com.obvolin.obvolin.ui.settings.team.TeamSettingsActivity
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The rules and error paths the main shell's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellRulesTest : AppTest() {
    /**
     * A cancelled subscription must block the add menu behind a non-payment dialog, while a failed
     * payment must not block anything.
     */
    @Test
    fun billingStatesDecideWhetherAnOrganisationCanBeUsed() {
        member()
        val org = createOrganisation(token(), "Acme")
        // Billing is set to Canceled before the main screen opens, so the first load of the
        // organisation already carries that state.
        server.store.setBillingState(org, "Canceled")
        val main = openMain()
        // The organisation is picked from the loaded list by its id; `first` throws if the list
        // does not yet contain it.
        main.viewModel.selectUserSpace(UserSpace(main.viewModel.workspaces.value!!.first { it.id == org }))
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.billingState == WorkspaceSubscriptionState.Canceled }
        settle(700) // the selection is sent again half a second later; let that pass before the server changes it

        // Not paid: the non-payment message, and the add menu stays shut.
        main.binding.appBarMain.fab.performClick()
        // The latest alert dialog is the one opened by the click on the floating button.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().contains("disabled due to non-payment"))
        // The menu layout stays GONE, so blocking happens before any menu is drawn.
        assertEquals(View.GONE, main.binding.appBarMain.menuLayout.visibility)

        // A failed payment still leaves the organisation usable.
        dialog.dismiss()
        // The test waits on the workspaceUpdated subscription before changing the billing state
        // again, so the change made next can reach the open screen.
        waitSubscribed("workspaceUpdated")
        server.store.setBillingState(org, "Failed")
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.billingState == WorkspaceSubscriptionState.Failed }
        main.binding.appBarMain.fab.performClick()
        assertEquals(View.VISIBLE, main.binding.appBarMain.menuLayout.visibility)
        // Opening the menu sets `isMenuOpen`, and the latest dialog is still the one dismissed
        // above, so no new warning was raised.
        assertTrue(main.isMenuOpen)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }

    /**
     * The create button stays disabled until there is a chosen type and a name longer than one
     * letter; the team form then refuses bad and repeated member addresses.
     */
    @Test
    fun organisationFormsAcceptOnlyValidInput() {
        member()
        val create = Robolectric.buildActivity(CreateWorkspaceActivity::class.java).setup().get()
        val login = create.findViewById<View>(R.id.login)
        create.findViewById<EditText>(R.id.username).setText("Acme")
        // A valid name alone is not enough while no type has been chosen.
        assertFalse("no type chosen yet", login.isEnabled)
        create.findViewById<View>(R.id.type_text).performClick()
        clickText(dialogView(create, "TypePicker"), "Beauty")
        assertTrue(login.isEnabled)
        create.findViewById<EditText>(R.id.username).setText("A")
        // Shortening the name to one letter disables the button again even though a type is now
        // set.
        assertFalse("a one-letter name", login.isEnabled)

        // The team step receives the organisation name through the "name" extra.
        val team = Robolectric.buildActivity(CreateWorkspaceTeamActivity::class.java,
            android.content.Intent(app, CreateWorkspaceTeamActivity::class.java).putExtra("name", "Acme")).setup().get()
        val teamName = team.findViewById<EditText>(R.id.username)
        teamName.setText("D")
        assertFalse(team.findViewById<View>(R.id.login).isEnabled)
        teamName.setText("Design")
        assertTrue(team.findViewById<View>(R.id.login).isEnabled)
        val members = team.findViewById<RecyclerView>(R.id.teamMembers)
        // Two rows are shown at first: "not an address" is refused, the first bob address is
        // added, and the repeat is refused, so the count ends at 3.
        waitUntil { members.childCount == 2 }
        // Each address is typed into the last row and submitted with that row's button. The main
        // looper is then idled so the adapter change lands before the next address is entered.
        fun add(email: String) {
            val row = members.getChildAt(members.childCount - 1)
            row.findViewById<EditText>(R.id.username).setText(email)
            row.findViewById<View>(R.id.fab).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        add("not an address")
        add("bob@example.com")
        add("bob@example.com")
        assertEquals(3, members.adapter!!.itemCount)
    }

    /**
     * Choosing a size cannot stand in for a type, and a type cannot make a one-letter name
     * acceptable.
     */
    @Test
    fun organisationFormWantsATypeAndATwoLetterName() {
        member()
        val create = Robolectric.buildActivity(CreateWorkspaceActivity::class.java).setup().get()
        val login = create.findViewById<View>(R.id.login)
        create.findViewById<EditText>(R.id.username).setText("Acme")
        create.findViewById<View>(R.id.size2).performClick()
        assertFalse("a size but no type", login.isEnabled)
        create.findViewById<EditText>(R.id.username).setText("A")
        create.findViewById<View>(R.id.type_text).performClick()
        clickText(dialogView(create, "TypePicker"), "Beauty")
        assertFalse("a one-letter name", login.isEnabled)
    }

    /**
     * Inviting one's own address, which is already a member of the new organisation, must raise an
     * error and leave the invite dialog open.
     */
    @Test
    fun inviteRefusesSomeoneAlreadyInTheOrganisation() {
        val email = member()
        createOrganisation(token(), "Acme")
        val main = openMain()
        accountSheetRow(main, "Acme", "Teams")
        val people = next(main, WorkspacePeopleActivity::class.java).get()
        // Waiting for both the button and the "Team 1" row makes sure the list has loaded before
        // the invite is sent.
        waitUntil { people.findViewById<View>(R.id.fab).isShown && findText(people.findViewById(R.id.recycler), "Team 1") != null }
        people.findViewById<View>(R.id.fab).performClick()
        people.findViewById<View>(R.id.userButton).performClick()
        val dialog = dialogView(people, "InviteUser")
        dialog.findViewById<EditText>(R.id.projectName).setText(email)
        dialog.findViewById<View>(R.id.send).performClick()
        // The server's refusal is shown word for word in an alert.
        assertEquals("The user already added in this organization", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The invite dialog stays on screen, so the address can be corrected.
        assertTrue(dialog.isShown)
    }

    /**
     * A team with members must refuse deletion and stay in the store.
     */
    @Test
    fun aTeamWithPeopleCannotBeDeleted() {
        member()
        val org = createOrganisation(token(), "Acme")
        // "Team 1" is the team that `createOrganisation` leaves in the new organisation.
        val team = teamId(org, "Team 1")
        val settings = Robolectric.buildActivity(TeamSettingsActivity::class.java,
            android.content.Intent(app, TeamSettingsActivity::class.java).putExtra("TeamId", team)).setup().get()
        // the rule needs the team's members, which load after its name
        val model = androidx.lifecycle.ViewModelProvider(settings)[com.obvolin.obvolin.ui.settings.team.TeamSettingsViewModel::class.java]
        waitUntil { settings.findViewById<EditText>(R.id.projectName).text.toString() == "Team 1" && !model.teamUsers.value.isNullOrEmpty() }
        settings.findViewById<View>(R.id.deleteButton).performClick()
        val message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        // The message quotes the team's name, so the check includes "Team 1".
        assertTrue(message, message.startsWith("You can't delete the \"Team 1\" team while there are users"))
        // The team object is still stored, so no delete reached the server.
        assertTrue(synchronized(server.store.lock) { server.store.objects[team] != null })
    }

    /**
     * The organisation is deleted on the server while the add-project dialog is open. Sending must
     * then fail with a toast, keep the dialog's input and store no project.
     */
    @Test
    fun creatingAProjectInAnOrganisationDeletedMeanwhileReportsTheError() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        pickOrganisation(main, "Acme")
        clickText(openDrawer(main), "+ Add project")
        val dialog = dialogView(main, "AddTask")
        dialog.findViewById<EditText>(R.id.projectName).setText("Gamma")
        // The deletion goes straight to the server, so the app still holds the organisation when
        // "Gamma" is sent.
        gql(token(), "mutation(\$i: DeleteWorkspaceInput!) { deleteWorkspace(input: \$i) }", mapOf("i" to mapOf("id" to org)))

        dialog.findViewById<View>(R.id.send).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Network error occurred while creating a project" }
        // The send button is visible again and the typed name is kept, so the user can retry
        // without retyping.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.send).visibility)
        assertEquals("Gamma", dialog.findViewById<EditText>(R.id.projectName).text.toString())
        assertTrue(synchronized(server.store.lock) { server.store.all("Project").none { it["name"] == "Gamma" } })
    }

    /**
     * The drawer's search filters the listed projects and restores them all when cleared.
     */
    @Test
    fun drawerSearchShowsOnlyMatchingSpaces() {
        val email = member()
        val ws = server.store.privateWorkspaceId(email)!!
        createProject(token(), ws, "Alpha")
        createProject(token(), ws, "Beta")
        val main = openMain()
        val drawer = openDrawer(main) as RecyclerView
        waitUntil { findText(drawer, "Beta") != null }
        // "alp" in lowercase still matches "Alpha", so matching ignores case.
        drawer.findViewById<EditText>(R.id.search).setText("alp")
        waitUntil { findText(drawer, "Beta") == null }
        assertTrue(findText(drawer, "Alpha") != null)
        // Clearing the search text brings back every project, including "Beta".
        drawer.findViewById<EditText>(R.id.search).setText("")
        waitUntil { findText(drawer, "Beta") != null }
    }
}
