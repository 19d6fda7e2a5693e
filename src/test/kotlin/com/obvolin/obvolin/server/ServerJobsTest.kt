/*
 * Drives the app under Robolectric against a server whose store the tests read and change
 * directly, for jobs that depend on what the server lists and keeps. The store is touched only
 * inside `synchronized(store.lock)`, because the app's requests work on the same store from other
 * threads. Each test first sets up server data, then acts through the app's screens and view
 * model. It then waits until the store and the screen both show the result, since the app answers
 * asynchronously.
 */
package com.obvolin.obvolin.server

import android.content.DialogInterface
import android.view.View
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.board.addTask
import com.obvolin.obvolin.board.at
import com.obvolin.obvolin.board.dayItems
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.ui.accountSheetRow
import com.obvolin.obvolin.ui.clickText
import com.obvolin.obvolin.ui.createOrganisation
import com.obvolin.obvolin.ui.createProject
import com.obvolin.obvolin.ui.dialogView
import com.obvolin.obvolin.findText
import com.obvolin.obvolin.ui.gql
import com.obvolin.obvolin.ui.member
import com.obvolin.obvolin.ui.newId
import com.obvolin.obvolin.ui.openDrawer
import com.obvolin.obvolin.ui.openMain
import com.obvolin.obvolin.ui.participants
import com.obvolin.obvolin.ui.pick
import com.obvolin.obvolin.ui.pickOrganisation
import com.obvolin.obvolin.ui.pickedImage
import com.obvolin.obvolin.ui.settings.workspace.WorkspaceSettingsActivity
import com.obvolin.obvolin.ui.settle
import com.obvolin.obvolin.ui.stored
import com.obvolin.obvolin.ui.token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs that rest on what the server lists and keeps: shared projects, an organisation's logo, the My work board. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ServerJobsTest : AppTest() {
    @Test
    fun aProjectSharedByAnotherUserShowsInTheDrawerAndCanBeLeft() {
        val store = server.store
        // The `nanoTime` suffix gives each run a fresh owner address, so tests sharing the JVM and
        // its store never meet an existing user. The owner's token is issued from the stored user
        // map that `addUser`'s result points to.
        val ownerToken = synchronized(store.lock) { store.issueToken(store.get(store.addUser("owner${System.nanoTime()}@example.com", "secret1", "Olga", "Reed"))!!) }
        // Picks the owner's own workspace: the one marked private whose owner is the token's user
        // id. `first` throws if the store holds none.
        val ownerSpace = synchronized(store.lock) { store.all("Workspace").first { it["private"] == true && it["owner"] == store.userOf(ownerToken)!!["id"] }["id"] as String }
        val project = createProject(ownerToken, ownerSpace, "Garden plan")
        // The address returned here is the one the project is shared with. Later it is turned back
        // into a user id to check that leaving took effect on the server.
        val email = member()
        gql(ownerToken, "mutation(\$i: AddProjectParticipantsInput!) { addProjectParticipants(input: \$i) }",
            mapOf("i" to mapOf("project" to project, "participants" to listOf(mapOf("id" to newId(), "email" to email)))))

        val main = openMain()
        val drawer = openDrawer(main)
        waitUntil { findText(drawer, "Shared with me") != null }
        // The "Shared with me" section may start folded, so its expand icon, a sibling in the
        // header's parent row, is tapped only when the project is not already listed.
        if (findText(drawer, "Garden plan") == null)
            (findText(drawer, "Shared with me")!!.parent as View).findViewById<View>(R.id.expandIcon).performClick()
        waitUntil { findText(drawer, "Garden plan") != null }
        clickText(drawer, "Garden plan")
        // The toolbar title changing to the project's name is the sign that the project is now the
        // selected space.
        waitUntil { main.binding.appBarMain.toolbar.title == "Garden plan" }

        // The menu image opens the "ProjectOptions" dialog, and its "Leave project" entry asks for
        // confirmation in an alert that is accepted next.
        main.binding.appBarMain.menuImage.performClick()
        clickText(dialogView(main, "ProjectOptions"), "Leave project")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val me = store.userByEmail(email)!!["id"]
        // Leaving must remove the user from the project's participants on the server, not only
        // from the app.
        waitUntil { participants(project).none { it["user"] == me } }
        // After leaving, the app must drop the project from its selection, so nothing still points
        // at a project the user left.
        waitUntil { main.viewModel.selectedUserSpace.value?.project == null }
        openDrawer(main)
        waitUntil { findText(drawer, "Garden plan") == null }
    }

    /**
     * Also checks that a later reload of the viewer keeps the logo instead of losing it.
     */
    @Test
    fun aNewOrganisationLogoIsKeptByTheServer() {
        member()
        val org = createOrganisation(token(), "Acme")
        val main = openMain()
        pickOrganisation(main, "Acme")
        accountSheetRow(main, "Acme", "Settings")
        val settings = next(main, WorkspaceSettingsActivity::class.java).get()
        // Waits for the settings screen to load the organisation before touching the avatar, so
        // the new image is not overwritten by that load.
        waitUntil { settings.findViewById<android.widget.EditText>(R.id.fullName).text.toString() == "Acme" }
        settings.findViewById<View>(R.id.avatar).performClick()
        // The avatar tap opens a source chooser; this takes the gallery entry, which starts the
        // picker answered next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.galery).performClick()
        pick(settings, pickedImage())
        val save = settings.findViewById<View>(R.id.bottomButton)
        // Save is enabled only once the picked image is ready, so tapping earlier would do
        // nothing.
        waitUntil { save.isEnabled }
        save.performClick()

        waitUntil { stored(org)["avatar"] != null }
        val avatar = stored(org)["avatar"] as String
        // The upload key is the path segment right after "/files/". For example,
        // ".../files/k1/logo.png" gives "k1", which must exist in the store's uploads.
        val upload = synchronized(server.store.lock) { server.store.uploads[avatar.substringAfter("/files/").substringBefore('/')]!! }
        assertTrue(upload.bytes!!.isNotEmpty())
        // A reload from the server (made visible by a name changed there) keeps the logo.
        settings.finish()
        // The rename is made in the store, not through the app, so seeing "Acme 2" in the app can
        // only come from a fresh reload.
        synchronized(server.store.lock) { server.store.get(org)!!["name"] = "Acme 2" }
        // Emitting on this subject is what the test relies on to make the app fetch the viewer
        // again. The wait below passes only once that reload brought the new name.
        ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
        waitUntil { main.viewModel.selectedUserSpace.value?.workspace?.name == "Acme 2" }
        // The avatar after the reload must be the same string the server stored.
        assertEquals(avatar, main.viewModel.selectedUserSpace.value!!.workspace.avatar)
    }

    @Test
    fun aTaskForTodayShowsOnTheBoardInMyWork() {
        member()
        addTask("Water plants", at(0))
        val main = openMain()
        // "All my activities" in the drawer is the entry that selects the My work space, as the
        // `isMyWork` wait confirms.
        clickText(openDrawer(main), "All my activities")
        waitUntil { main.viewModel.selectedUserSpace.value?.isMyWork == true }
        settle(700)
        waitUntil { dayItems(main).any { it.text == "Water plants" } }
    }
}
