/*
 * Each test puts a signed-up account at one onboardingState, starts the app and follows the main
 * screen's hand-over to the matching step. It then walks that step and checks the state it saves.
 * resumeAt writes the state before launching, so the main screen finds it at start. Every store
 * access takes server.store.lock.
 */
package com.obvolin.obvolin.ui.signup

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.login.SignInResults
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetupSettingsActivity
import com.obvolin.obvolin.ui.settings.integrations.InitialIntegrationsActivity
import com.obvolin.obvolin.ui.settings.pick
import com.obvolin.obvolin.ui.settings.picture
import com.obvolin.obvolin.ui.settings.sheet
import com.obvolin.obvolin.ui.signup.avatar.UserAvatarActivity
import com.obvolin.obvolin.ui.workspace.create.setup.TeamQuestion2Activity
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupActivity
import com.obvolin.obvolin.ui.workspace.create.setup.TeamScheduleSetupFinishActivity
import com.obvolin.obvolin.ui.workspace.meeting.ScheduleMeetingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding after sign-up: each step saves its state, and a start at that state resumes there. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {
    /**
     * Throws on an unknown email. state() calls this while already holding the same lock; JVM
     * monitors are reentrant, so the nested synchronized does not block.
     */
    private fun user(email: String) = synchronized(server.store.lock) { server.store.userByEmail(email)!! }

    private fun state(email: String) = synchronized(server.store.lock) { user(email)["onboardingState"] }

    /** Signs in an account whose onboarding stopped at [state] and starts the app: the main screen hands over to the step. */
    private fun <T : Activity> resumeAt(email: String, state: String, step: Class<T>): T {
        signIn(email)
        synchronized(server.store.lock) { user(email)["onboardingState"] = state }
        val main = next(launch().get(), MainActivity::class.java).get()
        // The main screen finishes once it has handed over, so the step's activity is taken only
        // after that.
        waitUntil { main.isFinishing }
        return next(main, step).get()
    }

    @Test
    fun addsAProfilePhoto() {
        val avatar = resumeAt("photo@example.com", "SignUp", UserAvatarActivity::class.java)
        // Opening the avatar step moves the saved state from "SignUp" to "Avatar".
        waitUntil { state("photo@example.com") == "Avatar" }
        avatar.findViewById<View>(R.id.selectFromGallery).performClick()
        pick(avatar, picture(avatar, "me.png"))
        avatar.findViewById<View>(R.id.nextButton).performClick()
        waitUntil { avatar.isFinishing }
        next(avatar, InitialIntegrationsActivity::class.java)
        val url = user("photo@example.com")["avatar"] as String
        // The segment after "/files/" in the avatar URL names the upload, and its stored type must
        // be PNG.
        assertEquals("image/png", synchronized(server.store.lock) { server.store.uploads[url.substringAfter("/files/").substringBefore('/')]!!.storedContentType })
    }

    @Test
    fun connectsAGoogleCalendar() {
        val integrations = resumeAt("onb-cal@example.com", "Integration", InitialIntegrationsActivity::class.java)
        integrations.findViewById<View>(R.id.googleCalendar).performClick()
        SignInResults.google(integrations, "onb-cal@gmail.example", "auth-code:onb-cal@gmail.example")
        waitUntil { integrations.supportFragmentManager.findFragmentByTag("UpdateAvailabe") != null }
        val calendars = integrations.sheet("UpdateAvailabe").dialog!!
        waitUntil { calendars.findViewById<android.widget.TextView>(R.id.bottomButton).text.toString() == "Continue" }
        calendars.findViewById<View>(R.id.bottomButton).performClick()
        waitUntil { integrations.isFinishing }
        next(integrations, InitialSetupSettingsActivity::class.java)
        val owner = user("onb-cal@example.com")["id"]
        // Onboarding has no naming step, so the single connection takes the Google email as its
        // title. single fails if there are none or several.
        val connection = synchronized(server.store.lock) { server.store.all("AppConnection").single { it["owner"] == owner } }
        assertEquals("onb-cal@gmail.example", connection["title"])
    }

    @Test
    fun setsFirstPreferencesAndAnswersTheTeamQuestion() {
        val setup = resumeAt("first@example.com", "Preferences", InitialSetupSettingsActivity::class.java)
        waitUntil { setup.findViewById<android.widget.TextView>(R.id.timezone).text.isNotEmpty() }
        setup.findViewById<View>(R.id.timeFormat1).performClick()
        // The settings map is read inside the lock; choosing timeFormat1 must store timeFormat
        // "H".
        @Suppress("UNCHECKED_CAST")
        waitUntil { synchronized(server.store.lock) { (user("first@example.com")["settings"] as Map<String, Any?>)["timeFormat"] } == "H" }
        setup.findViewById<View>(R.id.continueButton).performClick()
        val question = next(setup, TeamQuestion2Activity::class.java).get()
        // Reaching the team question already marks onboarding "Completed". Its continue button
        // stays disabled until a week start is chosen.
        waitUntil { state("first@example.com") == "Completed" }
        assertTrue(!question.findViewById<View>(R.id.continueButton).isEnabled)
        question.findViewById<View>(R.id.weekStartSunday).performClick()
        question.findViewById<View>(R.id.continueButton).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(question).nextStartedActivity.component?.className)
    }

    @Test
    fun booksTheDemoCallAndFinishes() {
        val info = resumeAt("demo@example.com", "DemoCall", TeamScheduleSetupActivity::class.java)
        // The demo-call step receives the user's email, and the meeting page's loaded HTML carries
        // it as a quoted string.
        assertEquals("demo@example.com", info.intent.getStringExtra("UserEmail"))
        info.findViewById<View>(R.id.continueButton).performClick()
        val meeting = next(info, ScheduleMeetingActivity::class.java).get()
        val page = shadowOf(meeting.findViewById<WebView>(R.id.webView))
        assertTrue(page.lastLoadData!!.data.contains("\"demo@example.com\""))
        val bridge = page.getJavascriptInterface("Android")
        // Calls the page's JavaScript bridge named "Android" by reflection with
        // "calendly.event_scheduled", as the page would. The meeting screen finishes at once,
        // without any wait.
        bridge.javaClass.getMethod("logData", String::class.java).apply { isAccessible = true }.invoke(bridge, "calendly.event_scheduled")
        assertTrue(meeting.isFinishing)
        val finish = next(meeting, TeamScheduleSetupFinishActivity::class.java).get()
        // The finish screen saves "DemoVideo". Its continue button completes onboarding and
        // returns to the main screen.
        waitUntil { state("demo@example.com") == "DemoVideo" }
        finish.findViewById<View>(R.id.continueButton).performClick()
        waitUntil { state("demo@example.com") == "Completed" }
        assertEquals(MainActivity::class.java.name, shadowOf(finish).nextStartedActivity.component?.className)
    }
}
