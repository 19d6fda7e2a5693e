/*
 * Robolectric tests for the launch screen's checks before the app is entered. A newer version on
 * the server sends the user to the update screen, and an unhealthy server sends them to the
 * offline screen. Each test changes shared store settings and puts them back in a finally block,
 * so later tests see the defaults again.
 */
package com.obvolin.obvolin.ui.intro

import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroTest : AppTest() {
    @Test
    fun newerServerVersionForcesTheUpdateScreen() {
        // A server version of "2.1.10" must force the update screen.
        server.store.appVersion = "2.1.10"
        try {
            val intro = launch().get()
            waitUntil { shadowOf(intro).peekNextStartedActivity() != null }
            val update = next(intro, UpdateAppActivity::class.java).get()
            update.findViewById<android.view.View>(R.id.updateAppButton).performClick()
            // The update button opens the store listing for this package.
            assertEquals("market://details?id=com.obvolin.obvolin", shadowOf(update).nextStartedActivity.dataString)
        } finally {
            server.store.appVersion = "2.1.9"
        }
    }

    @Test
    fun maintenanceShowsOfflineScreenUntilTheServerIsHealthy() {
        server.store.healthy = false
        try {
            val intro = launch().get()
            waitUntil { shadowOf(intro).peekNextStartedActivity() != null }
            val offline = next(intro, OfflineActivity::class.java).get()
            // The server is made healthy before the retry, so the tap leads back to the intro
            // screen.
            server.store.healthy = true
            offline.findViewById<android.view.View>(R.id.updateAppButton).performClick()
            waitUntil { shadowOf(offline).peekNextStartedActivity() != null }
            next(offline, IntroActivity::class.java)
        } finally {
            server.store.healthy = true
        }
    }
}
