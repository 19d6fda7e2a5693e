package com.obvolin.obvolin.ui.settings

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.intro.IntroActivity

/**
 * Signs in (a new account, or the given one) with its onboarding done, starts the launcher and
 * follows it to the loaded main screen.
 */
fun AppTest.openHome(email: String? = null): MainActivity {
    val account = if (email == null) signIn() else signIn(email)
    synchronized(AppTest.server.store.lock) { AppTest.server.store.userByEmail(account)!!["onboardingState"] = "Completed" }
    val intro = launch().get() as IntroActivity
    val main = next(intro, MainActivity::class.java).get()
    waitUntil { main.findViewById<View>(R.id.name)?.let { (it as android.widget.TextView).text.isNotEmpty() } == true }
    return main
}

/** Opens the account sheet with the bottom bar's menu tab and taps the row [id] in it. */
fun MainActivity.tapInAccountSheet(id: Int) {
    findViewById<BottomNavigationView>(R.id.bottom_nav_view).findViewById<View>(R.id.nav_menu).performClick()
    findViewById<View>(id).performClick()
}
