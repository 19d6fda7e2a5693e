/*
 * Tests the main screen. The cases are bottom navigation between schedule, tasks and notes,
 * choosing spaces in the drawer and the workspace sheet, billing and favourite options, and live
 * updates from another client. Data is prepared with GraphQL mutations sent with token(), mostly
 * before openMain shows the screen. Live-update tests first wait for the matching subscription
 * with waitSubscribed. They settle after a choice so the resend of the selection half a second
 * later has passed before the server changes data. They then check that the chosen space survives
 * the reload, reading the selection from the view model and the toolbar title.
 */
package com.obvolin.obvolin.ui

import com.obvolin.obvolin.findText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.board.BoardFragment
import com.obvolin.obvolin.ui.kanban.KanbanFragment
import com.obvolin.obvolin.ui.notes.NotesFragment
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    /**
     * The screen shown is the primary navigation fragment of the nav host's child fragment
     * manager.
     */
    private fun shownFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun bottomBarSwitchesScheduleTasksNotes() {
        val main = startMain()
        val bar = main.binding.appBarMain.bottomNavView
        // The screen opens on BoardFragment, titled "All my activities".
        assertTrue(shownFragment(main) is BoardFragment)
        assertEquals("All my activities", main.binding.appBarMain.toolbar.title)

        bar.findViewById<android.view.View>(R.id.nav_tasks).performClick()
        // Also waits for the view to be shown, because its visible texts are read next; the
        // message dumps the whole window's texts.
        waitUntil { shownFragment(main) is KanbanFragment && shownFragment(main)!!.view?.isShown == true }
        assertTrue(visibleTexts(main.window.decorView).toString(), "To do" in visibleTexts(shownFragment(main)!!.requireView()))

        bar.findViewById<android.view.View>(R.id.nav_notes).performClick()
        waitUntil { shownFragment(main) is NotesFragment }

        bar.findViewById<android.view.View>(R.id.nav_schedule).performClick()
        waitUntil { shownFragment(main) is BoardFragment }
        // Back on schedule, the nav controller's destination must be nav_schedule.
        assertEquals(R.id.nav_schedule, main.navController.currentDestination?.id)
    }

    @Test
    fun drawerSwitchesSpaceAndKeepsItOnLiveUpdates() {
        val email = member()
        val ws = server.store.privateWorkspaceId(email)!!
        val create = "mutation(\$i: CreateProjectInput!) { createProject(input: \$i) }"
        // Alpha exists before the screen opens, so the drawer lists it from the start.
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Alpha", "workspace" to ws)))
        val main = openMain()

        clickText(openDrawer(main), "Alpha")
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha" }
        // The choice is saved on the server as the user's lastReference, here with refType
        // PROJECT.
        waitUntil { (server.store.userByEmail(email)!!["lastReference"] as Map<*, *>)["refType"] == "PROJECT" }
        // Lets the half-second resend of the selection pass before the next change.
        settle(700)

        waitSubscribed("projectCreated")
        // Another client adds a project: it arrives through the subscription and shows in the drawer.
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Beta", "workspace" to ws)))
        // Once Beta is listed and another second has passed, both the view model and the toolbar
        // must still hold Alpha. The reload caused by the update must not reset the chosen space.
        waitUntil { findText(main.binding.drawerRecycler, "Beta") != null }
        settle(1000)
        assertEquals("Alpha", main.viewModel.selectedUserSpace.value?.project?.name)
        assertEquals("Alpha", main.binding.appBarMain.toolbar.title)
    }

    @Test
    fun mainOpenedColdKeepsTheChosenSpaceOnLiveUpdates() {
        // On a slow network the viewer arrives after the main screen has subscribed, so the initial
        // space is chosen by a click on the drawer (the server holds its answers while the screen starts).
                val email = member()
        val ws = server.store.privateWorkspaceId(email)!!
        val create = "mutation(\$i: CreateProjectInput!) { createProject(input: \$i) }"
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Alpha", "workspace" to ws)))
        // Starting the screens while holding the store lock keeps the server from answering during
        // start-up. next() takes the MainActivity the launched activity starts.
        val main = synchronized(server.store.lock) { next(launch().get(), MainActivity::class.java).get() }
        // Waits until the view model is initialized and has picked some space before the drawer
        // choice.
        waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
        settle(700)

        clickText(openDrawer(main), "Alpha")
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha" }
        settle(700) // the selection is sent again half a second later; let that pass before the server changes it
        waitSubscribed("projectCreated")
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Beta", "workspace" to ws)))
        waitUntil { findText(main.binding.drawerRecycler, "Beta") != null }
        settle(1000)
        // The drawer choice made after start-up must survive the live update just like one made on
        // a warm screen.
        assertEquals("Alpha", main.binding.appBarMain.toolbar.title)
    }

    @Test
    fun workspacePickerSwitchesOrganisation() {
        val email = member()
        // The organisation exists before the screen opens, so the workspace sheet can list it.
        val org = createOrganisation(token(), "Acme")
        val main = openMain()

        val drawer = openDrawer(main)
        // Tapping "My workspace" in the drawer opens a bottom sheet that lists workspaces.
        clickText(drawer, "My workspace")
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet is BottomSheetDialog && sheet.isShowing)
        waitUntil { findText(sheet.window!!.decorView, "Acme") != null }
        clickText(sheet.window!!.decorView, "Acme")
        // Picking the organisation selects it together with its team "Team 1", and the server's
        // lastReference then points to it.
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.id == org }
        assertEquals("Team 1", main.viewModel.selectedUserSpace.value?.team?.name)
        waitUntil { (server.store.userByEmail(email)!!["lastReference"] as Map<*, *>)["workspace"] == org }
    }

    @Test
    fun anOrganisationWithoutTeamsOpensOnMyWork() {
        member()
        val org = createOrganisation(token(), "Acme")
        // Deleting its only team leaves the organisation without teams.
        gql(token(), "mutation(\$i: DeleteTeamInput!) { deleteTeam(input: \$i) }", mapOf("i" to mapOf("id" to teamId(org, "Team 1"))))
        val main = openMain()
        pickOrganisation(main, "Acme")
        // Without teams, picking the organisation selects My work.
        assertTrue(main.viewModel.selectedUserSpace.value!!.isMyWork)
    }

    @Test
    fun expiredOrganisationShowsItsDialogAndBlocksAdding() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        // Selects the organisation through the view model, without going through the drawer.
        main.viewModel.selectUserSpace(UserSpace(main.viewModel.workspaces.value!!.first { it.id == org }))
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.id == org }
        waitSubscribed("workspaceUpdated")
        settle(700) // the selection is sent again half a second later; let that pass before the server changes it

        // Once the server marks it Expired, the floating button shows the expired-trial alert
        // instead of opening the add menu. menuLayout stays gone and isMenuOpen stays false.
        server.store.setBillingState(org, "Expired")
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.billingState == WorkspaceSubscriptionState.Expired }
        main.binding.appBarMain.fab.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertTrue(shadowOf(dialog).message.toString().contains("trial period has expired"))
        assertEquals(View.GONE, main.binding.appBarMain.menuLayout.visibility)
        assertTrue(!main.isMenuOpen)
    }

    @Test
    fun optionsAddAProjectToFavourites() {
        val email = member()
        val project = createProject(token(), server.store.privateWorkspaceId(email)!!, "Alpha")
        val main = openMain()
        clickText(openDrawer(main), "Alpha")
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha" }

        // The sync subscription must be active before the favourite is changed.
        waitSubscribed("sync")
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Add to favorites")
        // The project id is added to favoriteSpaces on the server and then reported by the view
        // model.
        waitUntil { synchronized(server.store.lock) { project in (server.store.userByEmail(email)!!["favoriteSpaces"] as List<*>) } }
        waitUntil { main.viewModel.isInFavorites(project) }
        main.binding.appBarMain.menuImage.performClick()
        // Reopening the options now offers the opposite action.
        assertTrue(findText(dialogView(main, "ProjectOptions"), "Remove from favorites") != null)
    }

    @Test
    fun optionsToggleMultiUserRowsOnTheTasksTab() {
        val email = member()
        createProject(token(), server.store.privateWorkspaceId(email)!!, "Alpha")
        val main = openMain()
        clickText(openDrawer(main), "Alpha")
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha" }
        main.binding.drawerLayout.closeDrawers()
        main.binding.appBarMain.bottomNavView.findViewById<View>(R.id.nav_tasks).performClick()
        waitUntil { shownFragment(main) is KanbanFragment && "To do" in visibleTexts(shownFragment(main)!!.requireView()) }
        // With multi-users off, the kanban shows no per-user rows.
        assertTrue("Ann Lee" !in visibleTexts(shownFragment(main)!!.requireView()))

        main.binding.appBarMain.menuImage.performClick()
        // Enabling multi-users adds rows for each member, which shows the member's display name.
        clickText(dialogView(main, "ProjectOptions"), "Enable multi-users")
        waitUntil { "Ann Lee" in visibleTexts(shownFragment(main)!!.requireView()) }
    }

    @Test
    fun anotherClientsChangesToOrganisationTeamsAndProjectsShow() {
        member()
        val org = createOrganisation(token(), "Acme")
        val project = createProject(token(), org, "Roadmap")
        val main = openMain()
        pickOrganisation(main, "Acme")
        val drawer = openDrawer(main)
        waitUntil { findText(drawer, "Roadmap") != null }
        // All three subscriptions must be active before any change is sent.
        waitSubscribed("workspaceUpdated")
        waitSubscribed("teamCreated")
        waitSubscribed("projectUpdated")

        gql(token(), "mutation(\$i: UpdateWorkspaceInput!) { updateWorkspace(input: \$i) }", mapOf("i" to mapOf("id" to org, "name" to "Acme Ltd")))
        // One change at a time, each taken in before the next (handlers rewrite cached snapshots); the project rename's reload lists the new team.
        waitUntil(20_000) { findText(drawer, "Acme Ltd") != null }
        createTeam(token(), org, "Support")
        // The "Handled" log from TeamUpdateHandler marks the team event as taken in before the
        // project is renamed.
        waitUntil(20_000) { ShadowLog.getLogsForTag("TeamUpdateHandler").any { it.msg == "Handled" } }
        gql(token(), "mutation(\$i: UpdateProjectInput!) { updateProject(input: \$i) }", mapOf("i" to mapOf("id" to project, "name" to "Roadmap 2")))
        waitUntil(20_000) { findText(drawer, "Roadmap 2") != null && findText(drawer, "Support") != null }
        // None of the updates may move the selection off the organisation.
        assertEquals(org, main.viewModel.selectedUserSpace.value?.workspace?.id)
    }

    @Test
    fun peopleFollowASecondSpaceChosenRightAfterTheFirst() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        // Waits until people are loaded and the organisation is listed, so both selections below
        // can be made.
        waitUntil { !main.viewModel.users.value.isNullOrEmpty() && main.viewModel.workspaces.value.orEmpty().any { it.id == org } }
        settle(2500) // more than two seconds after the space the screen opened with
        val acme = main.viewModel.workspaces.value!!.first { it.id == org }
        // Two selections back to back, the private workspace and then the organisation with its
        // first team; people must follow the second one.
        main.viewModel.selectUserSpace(UserSpace(main.viewModel.workspaces.value!!.first { it.private }))
        main.viewModel.selectUserSpace(UserSpace(acme, team = acme.teamsF().first()))
        // A team's people end with the "Nobody" row.
        waitUntil { main.viewModel.users.value.orEmpty().any { it.id.isEmpty() } }
    }
}
