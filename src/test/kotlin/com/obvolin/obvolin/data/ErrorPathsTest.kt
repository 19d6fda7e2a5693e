package com.obvolin.obvolin.data

import android.content.Context
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.intro.OfflineActivity
import com.obvolin.obvolin.ui.signup.SignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's error answers that the data layer turns into a route: logout, code verification, offline. */
@RunWith(RobolectricTestRunner::class)
class ErrorPathsTest : DataTest() {
    private val prefs get() = app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE)

    @Test
    fun unauthorizedOnTheSyncSubscriptionLogsOut() {
        signIn()
        // The server no longer knows the stored token (revoked by another device).
        synchronized(server.store.lock) { server.store.tokens.remove(prefs.getString("Token", null)) }
        val main = next(launch().get(), MainActivity::class.java).get()
        waitUntil { main.isFinishing }
        assertEquals(IntroActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals("", prefs.getString("Token", ""))
    }

    @Test
    fun unverifiedUserOnTheViewerQueryOpensCodeVerification() {
        val email = "unverified@example.com"
        server.store.addUser(email, "secret1", verified = false)
        signIn(email)
        // The app instances that earlier tests in this JVM left running share the static refresh and
        // verification subjects with this one: their accounts get the same answer while this runs.
        val others = synchronized(server.store.lock) { server.store.all("User").filter { it["verified"] == true } }
        others.forEach { it["verified"] = false }
        try {
            val main = next(launch().get(), MainActivity::class.java).get()
            waitUntil { main.isFinishing }
            val started = shadowOf(main).nextStartedActivity
            assertEquals(SignupActivity::class.java.name, started.component?.className)
            assertTrue(started.getBooleanExtra("onlyCodeVerification", false))
            assertEquals(email, started.getStringExtra("email"))
        } finally {
            synchronized(server.store.lock) { (others + server.store.userByEmail(email)!!).forEach { it["verified"] = true } }
            ViewerRepository.UPDATE_VIEWER_SUBJECT.onNext(Unit)
            waitUntil { ViewerRepository.CODE_VERIFICATION_SUBJECT.value == false }
        }
    }

    @Test
    fun unhealthyServerRoutesOffline() {
        server.store.healthy = false
        try {
            val intro = launch().get()
            waitUntil { intro.isFinishing }
            assertEquals(OfflineActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        } finally {
            server.store.healthy = true
        }
    }
}
