/*
 * Starts the program from the launcher through the AppTest harness, checks that the first screen
 * is the intro offering both Sign in and Sign up, then taps sign-in. The last check reads the
 * intent the intro recorded, so LoginActivity itself is never created here.
 */
package com.obvolin.obvolin

import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun launcherShowsWelcomeAndSignInOpensLogin() {
        val intro = launch().get()
        assertTrue(intro is IntroActivity)
        val root = intro.window.decorView
        val texts = visibleTexts(root)
        assertTrue(texts.toString(), "Sign in" in texts && "Sign up" in texts)

        intro.findViewById<android.view.View>(R.id.signIn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
    }
}
