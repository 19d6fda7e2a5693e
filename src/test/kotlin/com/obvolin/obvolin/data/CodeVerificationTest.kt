package com.obvolin.obvolin.data

import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.signup.SignupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * "Unverified user" on the viewer query opens code verification. Alone in its class (its own JVM):
 * every ViewerRepository alive in a JVM answers the static refresh subject and sets the static
 * verification subject, so another test's app would race with this one.
 */
@RunWith(RobolectricTestRunner::class)
class CodeVerificationTest : DataTest() {
    @Test
    fun unverifiedUserOnTheViewerQueryOpensCodeVerification() {
        val email = "unverified@example.com"
        server.store.addUser(email, "secret1", verified = false)
        signIn(email)
        val main = next(launch().get(), MainActivity::class.java).get()
        waitUntil { main.isFinishing }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SignupActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("onlyCodeVerification", false))
        assertEquals(email, started.getStringExtra("email"))
    }
}
