/*
 * Drives the integrations settings screens end to end against the test server, checking both the
 * views and the server's store. Tests reach the list through openIntegrations. connectCalendar
 * then replays the add flow: the add-integration sheet, a Google sign-in result, the calendar
 * picker sheet and the naming screen. Store reads take server.store.lock, because the app's
 * requests change the same store. openConnection builds on connectCalendar and returns the
 * settings screen's controller, so a test can drive that screen's lifecycle.
 */
package com.obvolin.obvolin.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.ui.gql
import com.obvolin.obvolin.ui.login.SignInResults
import com.obvolin.obvolin.ui.settings.integrations.IntegrationsActivity
import com.obvolin.obvolin.ui.settings.integrations.create.CreateGoogleConnectionActivity
import com.obvolin.obvolin.ui.settings.integrations.update.UpdateConnectionActivity
import com.obvolin.obvolin.ui.token
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntegrationsTest : AppTest() {
    /**
     * Each hop takes the next started activity with next(), so the order is fixed: home, then the
     * account sheet, then the profile hub, then its integrations row.
     */
    private fun openIntegrations(email: String): IntegrationsActivity {
        val main = openHome(email)
        main.tapInAccountSheet(R.id.profileSettings)
        val profile = next(main, ProfileSettingsActivity::class.java).get()
        profile.findViewById<View>(R.id.integrations).performClick()
        return next(profile, IntegrationsActivity::class.java).get()
    }

    /**
     * Each AppConnection row is copied into a new HashMap while the lock is held, so the test
     * reads a snapshot rather than a row the server may change later. Rows belong to the user
     * whose "id" matches their "owner".
     */
    private fun connections(email: String) = synchronized(server.store.lock) {
        val id = server.store.userByEmail(email)!!["id"]
        server.store.all("AppConnection").filter { it["owner"] == id }.map { HashMap(it) }
    }

    private fun linkedAccounts(email: String) = synchronized(server.store.lock) {
        val id = server.store.userByEmail(email)!!["id"]
        server.store.all("LinkedAccount").filter { it["owner"] == id }
    }

    /** Adds a calendar the way the screens do: add integration, Google sign-in, pick the calendar, name the connection. */
    private fun IntegrationsActivity.connectCalendar(google: String, title: String): CreateGoogleConnectionActivity {
        findViewById<View>(R.id.bottomButton).performClick()
        sheet("AddIntegration").dialog!!.findViewById<ViewGroup>(R.id.signInButton).getChildAt(0).performClick()
        SignInResults.google(this, google, "auth-code:$google")
        // The picker sheet is added only after the sign-in result is handled. The test waits for
        // its tag here, because sheet() fails with "no dialog" when the tag is absent.
        waitUntil { supportFragmentManager.findFragmentByTag("UpdateAvailabe") != null }
        val calendars = sheet("UpdateAvailabe").dialog!!
        // The test treats the button text "Continue" as the sign that the picker has loaded, and
        // taps only after that.
        waitUntil { calendars.findViewById<TextView>(R.id.bottomButton).text.toString() == "Continue" }
        calendars.findViewById<View>(R.id.bottomButton).performClick()
        // The next screen starts asynchronously. peekNextStartedActivity polls without taking the
        // intent, which leaves it for next() to take.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        val create = next(this, CreateGoogleConnectionActivity::class.java).get()
        waitUntil { create.findViewById<TextView>(R.id.userSpaceText).text.isNotEmpty() }
        create.findViewById<EditText>(R.id.fullName).setText(title)
        create.findViewById<View>(R.id.bottomButton).performClick()
        waitUntil { create.isFinishing }
        return create
    }

    /** Connects a calendar named [title], then opens its settings screen from the list. */
    private fun IntegrationsActivity.openConnection(google: String, title: String): ActivityController<UpdateConnectionActivity> {
        connectCalendar(google, title)
        // R.id.settings is looked up in the whole activity, so the test first waits for the new
        // row to be listed; with a single connection, that row's button is the one found.
        waitUntil { title in visibleTexts(findViewById(R.id.connectionList)) }
        findViewById<View>(R.id.settings).performClick()
        val screen = next(this, UpdateConnectionActivity::class.java)
        waitUntil { screen.get().findViewById<EditText>(R.id.fullName).text.toString() == title }
        return screen
    }

    @Test
    fun linksAGoogleAccountAndConnectsItsCalendar() {
        val integrations = openIntegrations("cal@example.com")
        // The list starts empty. After one connection, the store holds exactly one connection in
        // the user's private workspace, and one linked account named after the Google email.
        assertTrue(integrations.findViewById<View>(R.id.emptyStateText).isShown)
        integrations.connectCalendar("cal@gmail.example", "Work calendar")
        val connection = connections("cal@example.com").single()
        assertEquals("Work calendar", connection["title"])
        assertEquals(server.store.privateWorkspaceId("cal@example.com"), connection["workspace"])
        assertEquals("cal@gmail.example", linkedAccounts("cal@example.com").single()["name"])
        waitUntil { "Work calendar" in visibleTexts(integrations.findViewById(R.id.connectionList)) }
    }

    @Test
    fun renamesAndRemovesAConnection() {
        val integrations = openIntegrations("edit-cal@example.com")
        val screen = integrations.openConnection("edit-cal@gmail.example", "Old name")
        val update = screen.get()
        update.findViewById<EditText>(R.id.fullName).setText("New name")
        update.findViewById<View>(R.id.bottomButton).performClick()
        waitUntil { connections("edit-cal@example.com").single()["title"] == "New name" }
        waitUntil { "New name" in visibleTexts(integrations.findViewById(R.id.connectionList)) }

        update.findViewById<View>(R.id.deleteButton).performClick()
        val confirm = update.sheet("AddIntegration").dialog!!
        // The delete confirmation puts the current name in brackets, so "(New name)" shows that
        // the rename reached this screen.
        assertEquals("(New name)", confirm.findViewById<TextView>(R.id.googleCalendarDescription).text.toString())
        confirm.findViewById<View>(R.id.positiveButton).performClick()
        waitUntil { update.isFinishing }
        screen.pause().stop().destroy()
        assertEquals(emptyList<Any>(), connections("edit-cal@example.com"))
    }

    @Test
    fun theCalendarPickerComesBackAfterTheScreenIsRecreated() {
        val main = openHome("turn-cal@example.com")
        main.tapInAccountSheet(R.id.profileSettings)
        val profile = next(main, ProfileSettingsActivity::class.java).get()
        profile.findViewById<View>(R.id.integrations).performClick()
        val screen = next(profile, IntegrationsActivity::class.java)
        screen.get().findViewById<View>(R.id.bottomButton).performClick()
        screen.get().sheet("AddIntegration").dialog!!.findViewById<ViewGroup>(R.id.signInButton).getChildAt(0).performClick()
        SignInResults.google(screen.get(), "turn-cal@gmail.example", "auth-code:turn-cal@gmail.example")
        waitUntil { screen.get().supportFragmentManager.findFragmentByTag("UpdateAvailabe") != null }

        // Recreating the controller rebuilds IntegrationsActivity while the picker sheet is open.
        // The sheet is found again under the same tag, still shows the signed-in Google email, and
        // loads again to "Continue".
        screen.recreate()
        val calendars = screen.get().sheet("UpdateAvailabe").dialog!!
        assertEquals("turn-cal@gmail.example", calendars.findViewById<TextView>(R.id.email).text.toString())
        waitUntil { calendars.findViewById<TextView>(R.id.bottomButton).text.toString() == "Continue" }
    }

    @Test
    fun aCancelledGoogleSignInReportsTheErrorAndLinksNothing() {
        val integrations = openIntegrations("cancel@example.com")
        integrations.findViewById<View>(R.id.bottomButton).performClick()
        integrations.sheet("AddIntegration").dialog!!.findViewById<View>(R.id.googleCalendar).performClick()
        val request = SignInResults.googleRequest(integrations)
        // The sign-in request is answered by hand with RESULT_CANCELED and a CANCELED status under
        // "googleSignInStatus". The toast is posted asynchronously, so the test waits for it, and
        // no LinkedAccount is stored.
        shadowOf(integrations).receiveResult(request, Activity.RESULT_CANCELED,
            Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.CANCELED)))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error occurred during connection creation", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Any>(), linkedAccounts("cancel@example.com"))
    }

    @Test
    fun aSecondCalendarOfTheSameGoogleAccountReusesItsLink() {
        val integrations = openIntegrations("twice@example.com")
        integrations.connectCalendar("twice@gmail.example", "First")
        waitUntil { "First" in visibleTexts(integrations.findViewById(R.id.connectionList)) }
        integrations.findViewById<View>(R.id.bottomButton).performClick()
        integrations.sheet("AddIntegration").dialog!!.findViewById<ViewGroup>(R.id.signInButton).getChildAt(0).performClick()
        // Once one Google account is linked, the add flow shows the "SelectGoogleAccount" sheet
        // listing it. The store still holds one linked account. The assertion message is the full
        // list of visible texts.
        val accounts = integrations.sheet("SelectGoogleAccount").dialog!!
        assertTrue(visibleTexts(accounts.window!!.decorView).toString(), "twice@gmail.example" in visibleTexts(accounts.window!!.decorView))
        assertEquals(1, linkedAccounts("twice@example.com").size)
    }

    @Test
    fun aConnectionNeedsANameOfThreeLetters() {
        val integrations = openIntegrations("short@example.com")
        val update = integrations.openConnection("short@gmail.example", "Cal").get()
        // "Cal" is accepted as a name when the connection is created. On the settings screen, save
        // is disabled both for the loaded "Cal" and for "Ca", which also shows the name error.
        assertTrue(!update.findViewById<View>(R.id.bottomButton).isEnabled)
        update.findViewById<EditText>(R.id.fullName).setText("Ca")
        assertTrue(update.findViewById<View>(R.id.username_error).isShown)
        assertTrue(!update.findViewById<View>(R.id.bottomButton).isEnabled)
    }

    @Test
    fun aConnectionRemovedElsewhereLeavesItsOpenSettingsStanding() {
        val integrations = openIntegrations("gone-cal@example.com")
        val update = integrations.openConnection("gone-cal@gmail.example", "Gone soon").get()
        // A crash on the main thread reaches its uncaught-exception handler, as on a device.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        // The previous handler is kept and restored in finally, so the collector does not stay on
        // the thread if the wait fails.
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // "\$i" keeps a literal $i in the GraphQL text as its variable instead of a Kotlin
            // template. The mutation deletes the connection on the server, outside the open
            // screens.
            gql(token(), "mutation(\$i: DeleteAppConnectionInput!) { deleteAppConnection(input: \$i) }",
                mapOf("i" to mapOf("id" to connections("gone-cal@example.com").single()["id"])))
            // After Unit is pushed on UPDATE_VIEWER_SUBJECT, the test waits until the list shows
            // its empty state, while the removed connection's settings screen is still open.
            ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            waitUntil { integrations.findViewById<View>(R.id.emptyStateText).isShown }
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // No crash reached the handler, and the open settings screen keeps the name it loaded.
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals("Gone soon", update.findViewById<EditText>(R.id.fullName).text.toString())
    }
}
