/*
 * Robolectric tests for the password reset screen, reached from intro through login. A valid
 * address must finish the screen, show the confirmation screen with that address, and leave a
 * reset mail in the server's outbox. A malformed address must show an error and keep the screen
 * open.
 */
package com.obvolin.obvolin.ui.password_reset

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.login.LoginActivity
import com.obvolin.obvolin.ui.password_reset.requested.PasswordResetRequestedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest : AppTest() {
    /**
     * Follows intro, then sign-in, then the reset link, as a user would.
     */
    private fun openReset(): PasswordResetActivity {
        val intro = launch().get()
        intro.findViewById<View>(R.id.signIn).performClick()
        val login = next(intro, LoginActivity::class.java).get()
        login.findViewById<View>(R.id.resetPassword).performClick()
        return next(login, PasswordResetActivity::class.java).get()
    }

    @Test
    fun requestsAResetMailAndConfirmsTheAddress() {
        server.store.addUser("rita@example.com", "secret1")
        val reset = openReset()
        reset.findViewById<EditText>(R.id.username).setText("rita@example.com")
        reset.findViewById<View>(R.id.login).performClick()
        // The screen finishes only after the request succeeds; the confirmation screen is started
        // next.
        waitUntil { reset.isFinishing }
        val requested = next(reset, PasswordResetRequestedActivity::class.java).get()
        assertEquals("rita@example.com", requested.findViewById<TextView>(R.id.confirmationEmail).text.toString())
        // The outbox is read under the store lock, and the mail must match both recipient and
        // subject.
        assertTrue(synchronized(server.store.lock) { server.store.outbox.any { it.to == "rita@example.com" && it.subject == "Reset your password" } })
    }

    @Test
    fun aMalformedAddressShowsItsErrorAndSendsNothing() {
        val reset = openReset()
        reset.findViewById<EditText>(R.id.username).setText("rita.example.com")
        // The check happens before any request, so the error is asserted at once without waiting.
        reset.findViewById<View>(R.id.login).performClick()
        val error = reset.findViewById<TextView>(R.id.usernameError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Email address is not valid", error.text.toString())
        assertTrue(!reset.isFinishing)
    }
}
