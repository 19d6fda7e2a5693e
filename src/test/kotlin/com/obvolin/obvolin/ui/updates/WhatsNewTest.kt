/*
 * Robolectric test for the what's-new dialog tagged UpdatesListDialog: two feature updates added
 * to the server's store are paged through on the home screen, each is recorded in the user's
 * readFeatureUpdates, and a later launch shows no dialog.
 */
package com.obvolin.obvolin.ui.updates

import android.view.View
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
class WhatsNewTest : AppTest() {
    @Test
    fun showsWhatsNewAndMarksEachUpdateRead() {
        val first = server.store.addFeatureUpdate("Notes can be archived", "Swipe a note to archive it")
        val second = server.store.addFeatureUpdate("Calendar sync", "Connect a Google calendar")
        val main = openHome("news@example.com")
        waitUntil { main.supportFragmentManager.findFragmentByTag("UpdatesListDialog") != null }
        val dialog = main.sheet("UpdatesListDialog").dialog!!
        // The later-added update is shown first.
        assertEquals("Calendar sync", dialog.findViewById<TextView>(R.id.description).text.toString())
        dialog.findViewById<View>(R.id.positiveButton).performClick()
        // The positive button moves to the earlier update in the same dialog.
        assertEquals("Notes can be archived", dialog.findViewById<TextView>(R.id.description).text.toString())
        fun read() = synchronized(server.store.lock) { server.store.userByEmail("news@example.com")!!["readFeatureUpdates"] as List<*> }
        // Both ids must be in the read list before the dialog is closed; the list is read under
        // the store's lock.
        waitUntil { read().containsAll(listOf(first, second)) }
        dialog.findViewById<View>(R.id.negativeButton).performClick()

        val again = next(launch().get(), MainActivity::class.java).get()
        waitUntil { again.viewModel.initialized.value == true }
        assertNull(again.supportFragmentManager.findFragmentByTag("UpdatesListDialog"))
    }
}
