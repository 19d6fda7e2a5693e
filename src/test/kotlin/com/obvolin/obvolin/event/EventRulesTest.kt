/*
 * Robolectric tests of the rules on the event screens, run against the stub server. Each test
 * seeds data through Client GraphQL calls and starts the main screen for that account. It then
 * drives views by clicks and checks both what is shown and what stored() reads back from the
 * server store. The rules cover an expired workspace blocking edits, a non-organizer getting
 * toasts and read-only fields, a recurring event asking "Save changes for" only once per screen,
 * and a new event refusing a blank name while allowing a retry after a failed create.
 */
package com.obvolin.obvolin.event

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.startMain
import android.view.View
import android.widget.EditText
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EventRulesTest : AppTest() {
    @Test
    fun expiredWorkspaceBlocksAnEventEdit() {
        val email = newEmail("expired")
        val me = Client(server, email)
        val (acme, _) = me.createWorkspace("Acme", "Launch")
        val id = me.createEvent("Board meeting", workspace = acme)
        // The billing state is written straight into the server store after the workspace and
        // event exist, so the details screen opened next sees Acme as expired.
        server.store.setBillingState(acme, "Expired")
        val details = openEvent(startMain(email), id)

        // Tapping the value of the "Remind" row is the edit attempt; the alert shown instead must
        // carry the disabled-organization text.
        clickRow(details.window.decorView, "Remind")
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Organization disabled", org.robolectric.Shadows.shadowOf(alert).title.toString())
        assertTrue(org.robolectric.Shadows.shadowOf(alert).message.toString().contains("trial period has expired"))
        waitUntil { true }
        // The edit is refused twice over: no reminder picker was opened and the stored event still
        // has no remindAt.
        assertNull(details.supportFragmentManager.findFragmentByTag("RemindPeriodPicker"))
        assertNull(stored(id)!!["remindAt"])
    }

    @Test
    fun onlyTheOrganizerManagesTheEvent() {
        val email = newEmail("guest")
        val me = Client(server, email, "Ann", "Lee")
        // Another account ("boss") organizes the event and lists this user as an Accepted
        // participant, so the user can open it but is not its organizer.
        val id = Client(server, newEmail("boss")).createEvent("Review", participants = listOf(mapOf("user" to me.userId, "status" to "Accepted")))
        val details = openEvent(startMain(email), id)

        clickRow(details.window.decorView, "Date")
        assertEquals("Only organizer can change event's date", ShadowToast.getTextOfLatestToast())
        waitUntil { true }
        assertNull(details.supportFragmentManager.findFragmentByTag("EventDayTimePicker"))
        // The title cannot take focus and the add-participant control is hidden, so a guest sees
        // the event read-only.
        assertFalse(details.findViewById<EditText>(R.id.title).isFocusable)
        assertEquals(View.GONE, details.findViewById<View>(R.id.addParticipant).visibility)

        details.findViewById<View>(R.id.imageMenu).performClick()
        clickText(dialog(details, "EventDetailsMenu").requireView(), "Delete event")
        assertEquals("Only organizer can delete events", ShadowToast.getTextOfLatestToast())
        // The delete attempt from the EventDetailsMenu dialog leaves the event in the store.
        assertTrue(stored(id) != null)
    }

    @Test
    fun repeatingEventAsksForThisOrAllFollowingOnce() {
        val email = newEmail("weekly")
        // With a recurrence, createEvent returns the occurrence id: the event id plus "_" and the
        // start date as yyyyMMdd.
        val id = Client(server, email).createEvent("Weekly 1:1", recurrence = mapOf("frequency" to "Week", "rrule" to "RRULE:FREQ=WEEKLY"))
        val details = openEvent(startMain(email), id)

        clickRow(details.window.decorView, "Remind")
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Save changes for", org.robolectric.Shadows.shadowOf(prompt).title.toString())
        // Picks the "This event" list item of the prompt, after which the reminder picker opens
        // and the chosen reminder is saved.
        answerAlert("This event")
        clickText(dialog(details, "RemindPeriodPicker").requireView(), "5 minutes before")
        waitUntil { stored(id)?.get("remindAt") != null }

        clickRow(details.window.decorView, "Remind")
        // The second Remind tap shows no new prompt, since the latest alert is still the first
        // one; the answer holds for the rest of this screen, and the picker opens straight away.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() === prompt)
        dialog(details, "RemindPeriodPicker")
    }

    @Test
    fun newEventNeedsANameAndAFailedCreateCanBeRetried() {
        val email = newEmail("failing")
        val me = Client(server, email)
        val (acme, _) = me.createWorkspace("Acme", "Launch")
        val main = startMain(email)
        // The event button leads through the day/time picker and the period picker, each accepted
        // with "Continue", to the AddEvent dialog.
        main.findViewById<View>(R.id.eventButton).performClick()
        clickText(dialog(main, "EventDayTimePicker").requireView(), "Continue")
        clickText(dialog(main, "PeriodPicker").requireView(), "Continue")
        val add = dialog(main, "AddEvent").requireView()
        // Counts stored events titled "Launch party" under the store lock; it is used to prove
        // that no event exists after the failure and exactly one after the retry.
        val titled = { synchronized(server.store.lock) { server.store.all("Event").count { it["title"] == "Launch party" } } }

        // A name of spaces only counts as no name, so send must create nothing for this organizer.
        add.findViewById<EditText>(R.id.eventName).setText("   ")
        add.findViewById<View>(R.id.send).performClick()
        waitUntil { true }
        assertEquals(0, synchronized(server.store.lock) { server.store.all("Event").count { it["organizer"] == me.userId } })

        add.findViewById<View>(R.id.workspaceTitle).performClick()
        clickText(dialog(main, "WorkspacePicker").requireView(), "Acme")
        waitUntil { "Acme" in visibleTexts(add) }
        // Acme is removed from the store after it was picked, so the create sent for it fails on
        // the server.
        synchronized(server.store.lock) { server.store.remove(acme) }
        add.findViewById<EditText>(R.id.eventName).setText("Launch party")
        add.findViewById<View>(R.id.send).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Network error occurred while creating an event" }
        // The send button is visible again after the failure, which is what lets the user retry.
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.send).visibility)
        assertEquals(0, titled())

        // Switching to the private workspace and sending again creates the event once.
        add.findViewById<View>(R.id.workspaceTitle).performClick()
        clickText(dialog(main, "WorkspacePicker").requireView(), "My workspace")
        add.findViewById<View>(R.id.send).performClick()
        waitUntil { titled() == 1 }
    }
}
