/*
 * Covers sign-up from the intro: the form, the four-digit verification code with its resend
 * countdown, field and server errors, and a Facebook sign-up. Codes are read from the server's
 * store. The countdown runs on a TestScheduler that the tests advance by hand.
 */
package com.obvolin.obvolin.ui.signup

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.login.SignInResults
import com.obvolin.obvolin.ui.settings.integrations.InitialIntegrationsActivity
import com.obvolin.obvolin.ui.signup.avatar.UserAvatarActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignupTest : AppTest() {
    /** The resend countdown ticks on the computation scheduler: the tests move its clock. */
    private val clock = TestScheduler().also { c -> RxJavaPlugins.setComputationSchedulerHandler { c } }

    @After
    fun realClock() = RxJavaPlugins.setComputationSchedulerHandler(null)

    private fun openSignup(): SignupActivity {
        val intro = launch().get()
        intro.findViewById<View>(R.id.signUp).performClick()
        return next(intro, SignupActivity::class.java).get()
    }

    /**
     * Fills every field, ticks the confirmation checkbox and submits. Calling it again on the same
     * screen overwrites the fields, which the error test relies on.
     */
    private fun SignupActivity.fill(name: String, lastName: String, email: String, password: String) {
        findViewById<View>(R.id.username).performClick()
        findViewById<EditText>(R.id.name).setText(name)
        findViewById<EditText>(R.id.lastname).setText(lastName)
        findViewById<EditText>(R.id.username).setText(email)
        findViewById<EditText>(R.id.password).setText(password)
        findViewById<CheckBox>(R.id.confirmationCheckbox).isChecked = true
        findViewById<View>(R.id.signup).performClick()
    }

    /**
     * Puts one character of code into each of the four boxes, so code needs at least four
     * characters.
     */
    private fun SignupActivity.enterCode(code: String) {
        listOf(R.id.code1, R.id.code2, R.id.code3, R.id.code4).forEachIndexed { i, id ->
            findViewById<EditText>(id).setText(code[i].toString())
        }
    }

    /**
     * Returns null while the view is hidden, so waiting for a non-null text waits for the message
     * to appear.
     */
    private fun SignupActivity.text(id: Int) = findViewById<TextView>(id).takeIf { it.isShown }?.text?.toString()

    @Test
    fun signsUpAndConfirmsTheResentCode() {
        val signup = openSignup()
        signup.fill("Mia", "Wong", "mia@example.com", "secret1")
        waitUntil { signup.findViewById<View>(R.id.verifyButton).isShown }
        val first = server.store.verificationCode("mia@example.com")!!
        val resend = signup.findViewById<TextView>(R.id.codeResendButton)
        // Resend starts disabled. Advancing the test clock by 300 seconds ends the countdown and
        // enables it.
        assertFalse(resend.isEnabled)

        clock.advanceTimeBy(300, TimeUnit.SECONDS)
        waitUntil { resend.isEnabled }
        assertEquals("Send it again", resend.text.toString())
        resend.performClick()
        // Resending replaces the stored code, so the code entered next is the new one.
        waitUntil { server.store.verificationCode("mia@example.com") != first }

        signup.enterCode(server.store.verificationCode("mia@example.com")!!)
        waitUntil { signup.isFinishing }
        val avatar = shadowOf(signup).nextStartedActivity
        assertEquals(UserAvatarActivity::class.java.name, avatar.component?.className)
        // A verified sign-up finishes into the avatar step and passes the full name "Mia Wong".
        assertEquals("Mia Wong", avatar.getStringExtra("name"))
        assertEquals(true, server.store.userByEmail("mia@example.com")!!["verified"])
    }

    @Test
    fun formChecksAndServerRefusalsShowTheirErrors() {
        server.store.addUser("taken@example.com", "secret1")
        val signup = openSignup()
        signup.fill(" ", "Wong", "new@example.com", "secret1")
        // The first three checks run right after submitting, with no wait. Only the taken email
        // needs the server's answer.
        assertEquals("First name should be more than 2 symbols", signup.text(R.id.nameError))

        signup.fill("Ann", "Wong", "new@example", "secret1")
        assertEquals("Email address is not valid", signup.text(R.id.usernameError))

        signup.fill("Ann", "Wong", "new@example.com", "abc")
        assertEquals("Password must be at least 6 symbols", signup.text(R.id.passwordError))

        signup.fill("Ann", "Wong", "taken@example.com", "secret1")
        waitUntil { signup.text(R.id.errorMessage) != null }
        assertEquals("User taken@example.com already exists", signup.text(R.id.errorMessage))
    }

    @Test
    fun aWrongCodeClearsTheFieldsAndLeavesTheAccountUnverified() {
        val signup = openSignup()
        signup.fill("Ben", "Ode", "ben@example.com", "secret1")
        waitUntil { signup.findViewById<View>(R.id.verifyButton).isShown }
        val code = server.store.verificationCode("ben@example.com")!!
        // Picks a code that always differs from the real one: "2222" when it is "1111", otherwise
        // "1111".
        signup.enterCode(if (code == "1111") "2222" else "1111")
        // A rejected code empties the boxes, while the screen stays open and the account stays
        // unverified.
        waitUntil { signup.findViewById<EditText>(R.id.code4).text.isEmpty() }
        assertTrue(!signup.isFinishing)
        assertEquals(false, server.store.userByEmail("ben@example.com")!!["verified"])
    }

    @Test
    fun aNewFacebookAccountStartsOnboardingAtTheIntegrations() {
        val signup = openSignup()
        signup.findViewById<View>(R.id.facebookButton).performClick()
        // The Facebook token carries a new email. That account ends up verified, and onboarding
        // starts at the integrations step.
        SignInResults.facebook(signup, "fb-token:fresh@fb.example")
        waitUntil { signup.isFinishing }
        assertEquals(InitialIntegrationsActivity::class.java.name, shadowOf(signup).nextStartedActivity.component?.className)
        assertEquals(true, server.store.userByEmail("fresh@fb.example")!!["verified"])
    }
}
