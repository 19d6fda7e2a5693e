/*
 * Two tests drive the app against the test server until the data layer reacts to an error answer.
 * One revokes the signed-in user's token and the other marks the server unhealthy. Each then
 * checks which screen the finishing activity starts next.
 */
package com.obvolin.obvolin.data

import android.content.Context
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.intro.OfflineActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server's error answers that the data layer turns into a route: logout, offline (code verification: CodeVerificationTest). */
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
    fun unhealthyServerRoutesOffline() {
        server.store.healthy = false
        try {
            val intro = launch().get()
            waitUntil { intro.isFinishing }
            assertEquals(OfflineActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        } finally {
            // Restored in finally, so a failed assertion does not leave the server answering as
            // unhealthy.
            server.store.healthy = true
        }
    }
}
