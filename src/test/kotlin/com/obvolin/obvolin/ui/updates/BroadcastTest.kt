/*
 * Robolectric tests for the broadcast message that the server's store sets and the home screen
 * shows in the dialog tagged LeaveDialog: it shows once per message across launches, and at once
 * when it is set while the app is open.
 */
package com.obvolin.obvolin.ui.updates

import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.settings.openHome
import com.obvolin.obvolin.ui.settings.sheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadcastTest : AppTest() {
    /**
     * Reads the dialog's title and description as a pair; dialog!! fails the test if the sheet has
     * no dialog.
     */
    private fun MainActivity.message() = sheet("LeaveDialog").dialog!!.let {
        it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.description).text.toString()
    }

    @Test
    fun showsTheBroadcastMessageOncePerMessage() {
        server.store.setBroadcast("Maintenance", "Tonight at <b>22:00</b>")
        val main = openHome()
        waitUntil { main.supportFragmentManager.findFragmentByTag("LeaveDialog") != null }
        // The markup is not in the shown text: "Tonight at <b>22:00</b>" reads "Tonight at 22:00".
        assertEquals("Maintenance" to "Tonight at 22:00", main.message())

        val again = next(launch().get(), MainActivity::class.java).get()
        waitUntil { again.viewModel.initialized.value == true }
        // The message was already shown, so a second launch opens no dialog for it.
        assertNull(again.supportFragmentManager.findFragmentByTag("LeaveDialog"))
    }

    @Test
    fun aBroadcastSentWhileTheAppIsOpenShowsAtOnce() {
        val main = openHome()
        waitUntil { main.viewModel.initialized.value == true }
        repeatUntilShown(main) { server.store.setBroadcast("New version", "Update when you can") }
        assertEquals("New version" to "Update when you can", main.message())
    }

    /** The live subscription may open after the first send: the server sends again until the screen shows it. */
    private fun repeatUntilShown(main: MainActivity, send: () -> Unit) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            send()
            try {
                // Each send is given one second to show; a timeout is retried until ten seconds
                // have passed, and then the last AssertionError is rethrown.
                return waitUntil(1_000) { main.supportFragmentManager.findFragmentByTag("LeaveDialog") != null }
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
            }
        }
    }
}
