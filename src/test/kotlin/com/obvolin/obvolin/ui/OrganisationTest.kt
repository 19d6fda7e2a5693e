package com.obvolin.obvolin.ui

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.workspace.avatar.WorkspaceAvatarActivity
import com.obvolin.obvolin.ui.workspace.create.CreateWorkspaceActivity
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamActivity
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
        val email = member()
        val main = openMain()
        clickText(openDrawer(main), "My workspace")
        val sheet = ShadowDialog.getLatestDialog()
        clickText(sheet.window!!.decorView, "Create organisation")

        val create = next(main, CreateWorkspaceActivity::class.java).get()
        create.findViewById<EditText>(R.id.username).setText("Acme")
        create.findViewById<View>(R.id.type_text).performClick()
        clickText(dialogView(create, "TypePicker"), "Beauty")
        create.findViewById<View>(R.id.size2).performClick()
        assertTrue(create.findViewById<View>(R.id.login).isEnabled)
        create.findViewById<View>(R.id.login).performClick()

        val logo = next(create, WorkspaceAvatarActivity::class.java).get()
        logo.findViewById<View>(R.id.selectFromGallery).performClick()
        pick(logo, pickedImage())
        waitUntil { findText(logo.window.decorView, "Continue") != null }
        clickText(logo.window.decorView, "Continue")

        val team = next(logo, CreateWorkspaceTeamActivity::class.java).get()
        team.findViewById<EditText>(R.id.username).setText("Design")
        val members = team.findViewById<RecyclerView>(R.id.teamMembers)
        waitUntil { members.childCount == 2 }
        members.getChildAt(1).findViewById<EditText>(R.id.username).setText("bob@example.com")
        members.getChildAt(1).findViewById<View>(R.id.fab).performClick()
        waitUntil { findText(members, "bob@example.com") != null }
        team.findViewById<View>(R.id.login).performClick()

        waitUntil { team.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(team).nextStartedActivity.component?.className)
        val ws = synchronized(server.store.lock) { server.store.all("Workspace").first { it["name"] == "Acme" }["id"] as String }
        waitUntil { stored(ws)["avatar"] != null }
        assertEquals("Beauty", stored(ws)["activity"])
        val design = synchronized(server.store.lock) { server.store.all("Team").single { it["workspace"] == ws } }
        assertEquals("Design", design["name"])
        val bob = server.store.userByEmail("bob@example.com")!!["id"]
        assertTrue(participants(ws).any { it["user"] == bob && it["status"] == "Invited" })
        assertNotNull(server.store.userByEmail(email))
    }
}
