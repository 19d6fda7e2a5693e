package com.obvolin.obvolin.ui

import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.board.BoardFragment
import com.obvolin.obvolin.ui.kanban.KanbanFragment
import com.obvolin.obvolin.ui.notes.NotesFragment
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import org.junit.Test
import org.robolectric.Robolectric
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTest() {
    private fun shownFragment(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun bottomBarSwitchesScheduleTasksNotes() {
        val main = startMain()
        val bar = main.binding.appBarMain.bottomNavView
        assertTrue(shownFragment(main) is BoardFragment)
        assertEquals("All my activities", main.binding.appBarMain.toolbar.title)

        bar.findViewById<android.view.View>(R.id.nav_tasks).performClick()
        waitUntil { shownFragment(main) is KanbanFragment && shownFragment(main)!!.view?.isShown == true }
        assertTrue(visibleTexts(main.window.decorView).toString(), "To do" in visibleTexts(shownFragment(main)!!.requireView()))

        bar.findViewById<android.view.View>(R.id.nav_notes).performClick()
        waitUntil { shownFragment(main) is NotesFragment }

        bar.findViewById<android.view.View>(R.id.nav_schedule).performClick()
        waitUntil { shownFragment(main) is BoardFragment }
        assertEquals(R.id.nav_schedule, main.navController.currentDestination?.id)
    }

    @Test
    fun drawerSwitchesSpaceAndKeepsItOnLiveUpdates() {
        val email = signIn()
        val ws = server.store.privateWorkspaceId(email)!!
        val create = "mutation(\$i: CreateProjectInput!) { createProject(input: \$i) }"
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Alpha", "workspace" to ws)))
        val main = openMain()

        clickText(openDrawer(main), "Alpha")
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha" }
        waitUntil { (server.store.userByEmail(email)!!["lastReference"] as Map<*, *>)["refType"] == "PROJECT" }

        waitSubscribed("projectCreated")
        // Another client adds a project: it arrives through the subscription and shows in the drawer.
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Beta", "workspace" to ws)))
        waitUntil { findText(main.binding.drawerRecycler, "Beta") != null }
        settle(1000)
        assertEquals("Alpha", main.viewModel.selectedUserSpace.value?.project?.name)
        assertEquals("Alpha", main.binding.appBarMain.toolbar.title)
    }

    @Test
    fun mainOpenedColdKeepsTheChosenSpaceOnLiveUpdates() {
        // On a slow network the viewer arrives after the main screen has subscribed, so the initial
        // space is chosen by a click on the drawer (the server holds its answers while the screen starts).
        val email = signIn()
        val ws = server.store.privateWorkspaceId(email)!!
        val create = "mutation(\$i: CreateProjectInput!) { createProject(input: \$i) }"
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Alpha", "workspace" to ws)))
        val main = synchronized(server.store.lock) { next(launch().get(), MainActivity::class.java).get() }
        waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
        settle(700)

        clickText(openDrawer(main), "Alpha")
        waitUntil { main.binding.appBarMain.toolbar.title == "Alpha" }
        waitSubscribed("projectCreated")
        gql(token(), create, mapOf("i" to mapOf("id" to newId(), "name" to "Beta", "workspace" to ws)))
        waitUntil { findText(main.binding.drawerRecycler, "Beta") != null }
        settle(1000)
        assertEquals("Alpha", main.binding.appBarMain.toolbar.title)
    }
}
