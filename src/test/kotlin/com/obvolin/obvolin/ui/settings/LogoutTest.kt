/*
 * Checks logout from the account sheet: the main screen finishes into the intro, the saved token
 * is cleared, and the server drops this device's push token.
 */
package com.obvolin.obvolin.ui.settings

import android.content.Context
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutTest : AppTest() {
    @Test
    fun logoutFromTheAccountSheetReturnsToWelcome() {
        val main = openHome()
        main.tapInAccountSheet(R.id.logout)
        assertTrue(main.isFinishing)
        assertEquals(IntroActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertEquals(null, app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getString("Token", null))
        val intro = launch().get()
        // With the token gone, a fresh launch of the intro starts no further screen.
        assertEquals(null, shadowOf(intro).nextStartedActivity)
    }

    @Test
    fun logoutRevokesThisDevicesPushToken() {
        val email = "push-out@example.com"
        fun deviceTokens() = synchronized(server.store.lock) { server.store.userByEmail(email)?.get("deviceTokens") as List<*>? }
        // commit() writes synchronously, so the push token and its send flag are in place before
        // openHome signs in.
        app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).edit()
            .putString("FirebaseToken", "device-token-1").putBoolean("SendFirebaseToken", true).commit()
        val main = openHome(email)
        // Signing in registers exactly one device token on the server, and logout must empty that
        // list.
        waitUntil { deviceTokens()?.size == 1 }
        main.tapInAccountSheet(R.id.logout)
        waitUntil { deviceTokens()!!.isEmpty() }
    }
}
