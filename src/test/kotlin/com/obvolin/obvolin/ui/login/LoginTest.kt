/*
 * Robolectric tests for signing in. Email and password logins check the saved preferences and the
 * client-side and server errors. Google and Facebook logins are driven through `SignInResults`,
 * which answers the provider request the login screen starts. Each test opens the login screen
 * from the intro screen and then watches whether it finishes and which activity it starts next.
 */
package com.obvolin.obvolin.ui.login

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.settings.initial_setup.InitialSetupSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * Reaches the login screen by the intro screen's sign-in button, as a user would.
     */
    private fun openLogin(): LoginActivity {
        val intro = launch().get()
        intro.findViewById<View>(R.id.signIn).performClick()
        return next(intro, LoginActivity::class.java).get()
    }

    private fun LoginActivity.submit(email: String, password: String) {
        findViewById<EditText>(R.id.username).setText(email)
        findViewById<EditText>(R.id.password).setText(password)
        findViewById<View>(R.id.login).performClick()
    }

    /**
     * Returns the view's text only when it is VISIBLE, otherwise null, so a null result means the
     * error is hidden.
     */
    private fun LoginActivity.shown(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun logsInWithEmailAndPassword() {
        server.store.addUser("kate@example.com", "secret1", "Kate", "Moss")
        val login = openLogin()
        login.submit("kate@example.com", "secret1")
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        // A successful login stores the email and the server token under "USER_DETAILS"; the token
        // must resolve to the same user on the server.
        val prefs = app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE)
        assertEquals("kate@example.com", prefs.getString("Email", null))
        assertTrue(server.store.userOf(prefs.getString("Token", null))?.get("email") == "kate@example.com")
    }

    @Test
    fun malformedEmailShortPasswordAndWrongPasswordShowTheirErrors() {
        server.store.addUser("lena@example.com", "secret1")
        val login = openLogin()
        // The malformed address is caught before any request, so the error is asserted at once.
        login.submit("lena@example", "secret1")
        assertEquals("Email address is not valid", login.shown(R.id.usernameError))

        login.submit("lena@example.com", "abcde")
        // A valid email clears its own error while a five-letter password raises the length error.
        assertEquals(null, login.shown(R.id.usernameError))
        assertEquals("Password should be more than 6 symbols", login.shown(R.id.passwordError))

        // Only the wrong password reaches the server, so its error is waited for; the screen stays
        // open.
        login.submit("lena@example.com", "wrong-password")
        waitUntil { login.shown(R.id.errorMessage) != null }
        assertEquals("Invalid email or password", login.shown(R.id.errorMessage))
        assertTrue(!login.isFinishing)
    }
}

/**
 * Social logins: the provider's result is handed to the server, and the user is routed to setup if
 * the account is new or to the main screen if it is known.
 */
@RunWith(RobolectricTestRunner::class)
class SocialLoginTest : AppTest() {
    private fun openLogin(): LoginActivity {
        val intro = launch().get()
        intro.findViewById<View>(R.id.signIn).performClick()
        return next(intro, LoginActivity::class.java).get()
    }

    @Test
    fun googleSignInIsHandedToTheServerAndANewAccountGoesToSetup() {
        val login = openLogin()
        login.findViewById<View>(R.id.googleButton).performClick()
        // Answers the pending Google request with a signed-in account whose server auth code names
        // the new address.
        SignInResults.google(login, "gina@gmail.example", "auth-code:gina@gmail.example")
        waitUntil { login.isFinishing }
        // An address the server has not seen before leads to initial setup, not the main screen.
        assertEquals(InitialSetupSettingsActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        val prefs = app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE)
        assertEquals("gina@gmail.example", prefs.getString("Email", null))
        assertEquals("gina@gmail.example", server.store.userOf(prefs.getString("Token", null))?.get("email"))
    }

    @Test
    fun facebookSignInOfAKnownAccountGoesHome() {
        server.store.addUser("fred@fb.example", "secret1")
        val login = openLogin()
        login.findViewById<View>(R.id.facebookButton).performClick()
        SignInResults.facebook(login, "fb-token:fred@fb.example")
        waitUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedFacebookSignInShowsLoginFailed() {
        val login = openLogin()
        login.findViewById<View>(R.id.facebookButton).performClick()
        // The Facebook request is answered with RESULT_FIRST_USER and no data, which the screen
        // must report as "Login Failed".
        val request = shadowOf(login).nextStartedActivityForResult.intent
        shadowOf(login).receiveResult(request, Activity.RESULT_FIRST_USER, null)
        val error = login.findViewById<TextView>(R.id.errorMessage)
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals("Login Failed", error.text.toString())
        assertTrue(!login.isFinishing)
    }
}
