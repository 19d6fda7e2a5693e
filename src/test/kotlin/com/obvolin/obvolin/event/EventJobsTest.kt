/*
 * Each test drives the event screens through their views and dialogs, as a user would. It then
 * waits until the server store or the visible text shows the result. Data is usually set up first
 * through a Client that sends GraphQL to the same server. The main screen is then started for that
 * user, and an event is opened in its details screen. Dialogs are found by their fragment tag and
 * clicked by their text, and checks on stored records read the store under its lock.
 */
package com.obvolin.obvolin.event

import com.obvolin.obvolin.clickText
import com.obvolin.obvolin.findText
import com.obvolin.obvolin.dialog
import com.obvolin.obvolin.startMain
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.visibleTexts
import com.obvolin.obvolin.ui.settle
import com.obvolin.obvolin.ui.description.event.EventDescriptionActivity
import org.junit.Assert.assertTrue
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.obvolin.obvolin.ui.repeat.types.RepeatEveryWeekDialog
import com.obvolin.obvolin.ui.event.remind.PeriodUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventJobsTest : AppTest() {
    @Test
    fun createEventThroughDateRepeatAndTime() {
        val main = startMain()
        main.findViewById<View>(R.id.eventButton).performClick()
        // The repeat choice is made from inside the day and time picker, which is still showing
        // afterwards for Continue.
        clickText(dialog(main, "EventDayTimePicker").requireView(), "Set repeats")
        clickText(dialog(main, "RepeatPicker").requireView(), "Every Day")
        clickText(dialog(main, "EventDayTimePicker").requireView(), "Continue")
        clickText(dialog(main, "PeriodPicker").requireView(), "Continue")
        val add = dialog(main, "AddEvent")
        // The add dialog must already show the chosen rule as Every day before the name is typed.
        assertTrue(visibleTexts(add.requireView()).contains("Every day"))
        add.requireView().findViewById<EditText>(R.id.eventName).setText("Standup")
        add.requireView().findViewById<View>(R.id.send).performClick()

        // This is a lambda, so each call reads the store again under its lock instead of keeping
        // the first result.
        val event = { synchronized(server.store.lock) { server.store.all("Event").firstOrNull { it["title"] == "Standup" } } }
        // A dismissed add dialog has no Dialog, which shows that the send has also finished on the
        // screen side.
        waitUntil { event() != null && add.dialog == null }
        // A daily rule is stored with frequency Day, and the event is stored as a recurrence
        // instance.
        assertEquals("Day", (event()!!["recurrenceRule"] as Map<*, *>)["frequency"])
        assertEquals("RecurrenceInstance", event()!!["type"])
        waitUntil { "Standup" in visibleTexts(main.window.decorView) }
    }

    @Test
    fun viewEventFromBoard() {
        val email = newEmail("view")
        val guest = Client(server, newEmail("guest"), "Carl", "Berg")
        // The event belongs to the user whose main screen opens next, with a second user as
        // participant, so the details screen has two participant names to list.
        Client(server, email).createEvent("Team sync", participants = listOf(mapOf("user" to guest.userId)))
        val main = startMain(email)
        clickText(main.window.decorView, "Team sync")
        val details = next(main, EventDetailsActivity::class.java).get()
        waitUntil { visibleTexts(details.window.decorView).containsAll(listOf("Team sync", "Bob Stone", "Carl Berg", "Participants")) }
    }

    @Test
    fun editEventFieldsAndRepeatRule() {
        val email = newEmail("edit")
        val me = Client(server, email)
        // A color type usable for events but not for tasks is added to the workspace first, so the
        // Type chooser has it to offer.
        me.gql("mutation(\$input: UpdateWorkspaceInput!) { updateWorkspace(input: \$input) }", mapOf("input" to mapOf(
            "id" to me.workspaceId, "settings" to mapOf("colorTypes" to listOf(mapOf("title" to "Client call", "color" to "green", "useEvent" to true, "useTask" to false))))))
        val id = me.createEvent("Planning")
        val details = openEvent(startMain(email), id)
        val root = details.window.decorView

        details.findViewById<EditText>(R.id.title).setText("Planning v2")
        // Each edit is awaited in the store before the next one starts, so the saves are checked
        // one at a time.
        waitUntil { stored(id)?.get("title") == "Planning v2" }

        (findText(root, "Location")!!.parent as View).findViewById<EditText>(R.id.valueText).setText("Room 4")
        waitUntil { stored(id)?.get("location") == "Room 4" }

        val tomorrow = java.time.LocalDate.now().plusDays(1)
        clickRow(root, "Date")
        // The picker is clicked on the day-of-month number of tomorrow, and the stored start must
        // begin with tomorrow's ISO date.
        clickText(dialog(details, "EventDayTimePicker").requireView(), tomorrow.dayOfMonth.toString())
        clickText(dialog(details, "EventPeriodPicker").requireView(), "Continue")
        waitUntil { (stored(id)?.get("startAt") as String).startsWith(tomorrow.toString()) }

        clickRow(root, "Type")
        clickText(dialog(details, "Typed2ChooserDialog").requireView(), "Client call")
        // Choosing the color type stores its color on the event.
        waitUntil { stored(id)?.get("color") == "green" }

        details.findViewById<View>(R.id.imageMenu).performClick()
        clickText(dialog(details, "EventDetailsMenu").requireView(), "Set Repeats")
        clickText(dialog(details, "RepeatPicker").requireView(), "Every Day")
        // Any stored event with this title and a daily rule satisfies the wait.
        waitUntil { synchronized(server.store.lock) { server.store.all("Event").any { (it["recurrenceRule"] as Map<*, *>?)?.get("frequency") == "Day" && it["title"] == "Planning v2" } } }
    }

    @Test
    fun locationLinkFollowedByACommaOpensWithoutTheComma() {
        val email = newEmail("link")
        val id = Client(server, email).createEvent("Call")
        val details = openEvent(startMain(email), id)
        val row = findText(details.window.decorView, "Location")!!.parent as View
        row.findViewById<EditText>(R.id.valueText).setText("https://meet.example/abc, room 4")
        row.findViewById<View>(R.id.endIcon).performClick()
        // Only the text before the comma becomes the data of the intent that starts the next
        // activity.
        assertEquals("https://meet.example/abc", shadowOf(details).nextStartedActivity.dataString)
    }

    @Test
    fun repeatEventEveryWeek() {
        val email = newEmail("weekly")
        val id = Client(server, email).createEvent("Gym")
        val details = openEvent(startMain(email), id)
        details.findViewById<View>(R.id.imageMenu).performClick()
        clickText(dialog(details, "EventDetailsMenu").requireView(), "Set Repeats")
        clickText(dialog(details, "RepeatPicker").requireView(), "Every Week")
        var week: RepeatEveryWeekDialog? = null
        // The weekly dialog appears later, so the wait keeps looking it up among the fragments
        // until one has a view that holds Done.
        waitUntil { week = details.supportFragmentManager.fragments.firstOrNull { it is RepeatEveryWeekDialog && it.view != null } as RepeatEveryWeekDialog?; week != null }
        week!!.requireView().findViewById<View>(R.id.done).performClick()
        waitUntil { synchronized(server.store.lock) { server.store.all("Event").any { (it["recurrenceRule"] as Map<*, *>?)?.get("frequency") == "Week" && it["title"] == "Gym" } } }
    }

    @Test
    fun moveEventToAnotherSpace() {
        val email = newEmail("move")
        val me = Client(server, email)
        // createWorkspace returns a pair, and only its second part, the project id, is used.
        val (_, project) = me.createWorkspace("Acme", "Launch")
        val id = me.createEvent("Kick-off")
        val details = openEvent(startMain(email), id)

        clickRow(details.window.decorView, "Created in")
        clickText(dialog(details, "WorkspacePicker").requireView(), "Launch")
        waitUntil { stored(id)?.get("project") == project }
        waitUntil { "Launch" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun aRejectedMoveLeavesTheEventInItsSpace() {
        val email = newEmail("nomove")
        val me = Client(server, email)
        val (_, project) = me.createWorkspace("Acme", "Launch")
        val id = me.createEvent("Kick-off")
        val details = openEvent(startMain(email), id)

        clickRow(details.window.decorView, "Created in")
        val picker = dialog(details, "WorkspacePicker").requireView()
        // The project is removed after the picker has listed it, so choosing it sends a move the
        // server rejects.
        synchronized(server.store.lock) { server.store.remove(project) }
        clickText(picker, "Launch")
        waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("EventDetailsViewModel").any { it.msg.startsWith("Event Update Error") } }
        // After the error is logged, the view model's event still has no project.
        assertEquals(null, details.viewModel.eventData.value!!.project)
    }

    @Test
    fun writeEventDescription() {
        val email = newEmail("describe")
        val id = Client(server, email).createEvent("Review")
        val details = openEvent(startMain(email), id)

        details.findViewById<View>(R.id.eventDescription).performClick()
        val editor = next(details, EventDescriptionActivity::class.java).get()
        // Typing starts only once the editor's view model holds the event.
        waitUntil { editor.viewModel.event.value != null }
        editor.findViewById<EditText>(R.id.eventDescription).setText("Bring the figures")
        editor.findViewById<View>(R.id.toolbarSave).performClick()
        // The check uses contains, so it only requires the typed text to appear in the stored
        // description.
        waitUntil { (stored(id)?.get("description") as String?)?.contains("Bring the figures") == true }
        // Saving closes the editor.
        assertTrue(editor.isFinishing)
    }

    @Test
    fun setReminder() {
        val email = newEmail("remind")
        // The start is three hours ahead, so a reminder ten minutes before it still lies in the
        // future.
        val id = Client(server, email).createEvent("Dentist", hoursFromNow = 3)
        val details = openEvent(startMain(email), id)

        clickRow(details.window.decorView, "Remind")
        clickText(dialog(details, "RemindPeriodPicker").requireView(), "10 minutes before")
        waitUntil { stored(id)?.get("remindAt") != null }
        val remind = java.time.Instant.parse(stored(id)!!["remindAt"] as String)
        val start = java.time.Instant.parse(stored(id)!!["startAt"] as String)
        // Ten minutes before means remindAt is 10 × 60 = 600 seconds earlier than startAt.
        assertEquals(10L * 60, start.epochSecond - remind.epochSecond)
        waitUntil { "10 minutes before" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun customReminderStartsFromTheCurrentOne() {
        val email = newEmail("custom")
        val me = Client(server, email)
        val id = me.createEvent("Checkup", hoursFromNow = 5)
        val start = java.time.Instant.parse(stored(id)!!["startAt"] as String)
        me.gql("mutation(\$input: UpdateScheduledEventInput!) { updateScheduledEvent(input: \$input) }",
            mapOf("input" to mapOf("id" to id, "remindAt" to iso(start.minusSeconds(3 * 3600)))))
        val details = openEvent(startMain(email), id)
        waitUntil { "3 hours before" in visibleTexts(details.window.decorView) }

        clickRow(details.window.decorView, "Remind")
        val periods = dialog(details, "RemindPeriodPicker").requireView()
        periods.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).scrollToPosition(9)
        clickText(periods, "CUSTOM")
        val custom = dialog(details, "CustomRemindPicker").requireView()
        // The custom picker starts from the current reminder: unit HOUR and value 3.
        assertEquals(PeriodUnit.HOUR.ordinal, custom.findViewById<NumberPicker>(R.id.period).value)
        assertEquals(3, custom.findViewById<NumberPicker>(R.id.value).value)
    }

    @Test
    fun anEditAfterAFailedSaveIsStillSent() {
        val email = newEmail("retry")
        val id = Client(server, email).createEvent("Retro")
        val details = openEvent(startMain(email), id)

        // the server is stuck past the app's 10 s read timeout, so the save of the title fails
        val busy = java.util.concurrent.CountDownLatch(1)
        // The latch ensures the thread holds the store lock before the title is typed, so the
        // title's save waits on the blocked server.
        val stuck = kotlin.concurrent.thread { synchronized(server.store.lock) { busy.countDown(); Thread.sleep(12_500) } }
        busy.await()
        details.findViewById<EditText>(R.id.title).setText("Retro notes")
        // The wait is given 20_000, more than the sleep of 12_500 ms, so the lock is free again
        // before the next edit.
        waitUntil(20_000) { !stuck.isAlive }
        (findText(details.window.decorView, "Location")!!.parent as View).findViewById<EditText>(R.id.valueText).setText("Room 4")
        // The location edit must still be saved after the title's save has failed.
        waitUntil { stored(id)?.get("location") == "Room 4" }
    }

    @Test
    fun changeALaterDayOfARepeatingEventForAllFollowing() {
        val email = newEmail("series")
        val me = Client(server, email)
        // A daily recurring event. Its id ends with an underscore followed by the occurrence's
        // date in BASIC_ISO_DATE form, which day() builds on.
        val first = me.createEvent("Standup", recurrence = mapOf("frequency" to "Day", "rrule" to "RRULE:FREQ=DAILY;WKST=MO"))
        val format = java.time.format.DateTimeFormatter.BASIC_ISO_DATE
        // day(n) keeps everything before the last underscore and replaces the eight-digit date
        // with the date n days later, giving the id of occurrence n.
        fun day(n: Long) = first.substringBeforeLast('_') + "_" + java.time.LocalDate.parse(first.takeLast(8), format).plusDays(n).format(format)
        val details = openEvent(startMain(email), day(2))

        clickRow(details.window.decorView, "Remind")
        // The scope question is answered before the picker, so the reminder applies to this
        // occurrence and all later ones.
        answerAlert("All following events")
        clickText(dialog(details, "RemindPeriodPicker").requireView(), "5 minutes before")
        waitUntil { stored(day(2))?.get("remindAt") != null }
        val remind = { n: Long -> (me.gql("query(\$id: String!) { scheduledEvent(id: \$id) { remindAt } }", mapOf("id" to day(n)))["scheduledEvent"] as Map<*, *>)["remindAt"] }
        // Occurrences 0 and 1 keep no reminder, while 2 and 3 each get one: false, false, true,
        // true.
        assertEquals(listOf(false, false, true, true), (0L..3L).map { remind(it) != null })
    }

    @Test
    fun repeatRowTellsTheRuleInWords() {
        val email = newEmail("rule")
        val id = Client(server, email).createEvent("Gym", recurrence = mapOf("frequency" to "Custom",
            "rrule" to "RRULE:FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;UNTIL=20271231T000000Z;WKST=MO;DTSTART=20261201T000000Z"))
        val details = openEvent(startMain(email), id)
        waitUntil { "Every 2 weeks on Mon, Wed until 31 Dec 2027" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun acceptMarkAttendedAndDecline() {
        val email = newEmail("answer")
        val me = Client(server, email, "Ann", "Lee")
        val bob = Client(server, newEmail("organizer"))
        // One event started an hour ago and the other starts in five hours. Both list the user as
        // Invited.
        val started = bob.createEvent("Offsite", hoursFromNow = -1, participants = listOf(mapOf("user" to me.userId, "status" to "Invited")))
        val later = bob.createEvent("Dinner", hoursFromNow = 5, participants = listOf(mapOf("user" to me.userId, "status" to "Invited")))
        val main = startMain(email)

        val details = openEvent(main, started)
        participantRow(details, "Ann Lee").findViewById<View>(R.id.acceptButton).performClick()
        // Accepting comes first, and completing the event later turns this status into Attended.
        waitUntil { participantOf(started, me.userId)?.get("status") == "Accepted" }
        details.findViewById<View>(R.id.imageMenu).performClick()
        clickText(dialog(details, "EventDetailsMenu").requireView(), "Complete event")
        waitUntil { participantOf(started, me.userId)?.get("status") == "Attended" }
        waitUntil { "Completed event" in visibleTexts(details.window.decorView) }

        val other = openEvent(main, later)
        participantRow(other, "Ann Lee").findViewById<View>(R.id.declineButton).performClick()
        waitUntil { participantOf(later, me.userId)?.get("status") == "Declined" }
        waitUntil { "You have declined" in visibleTexts(other.window.decorView) }
    }

    @Test
    fun addAndRemoveParticipants() {
        val email = newEmail("invite")
        val id = Client(server, email).createEvent("Workshop")
        val details = openEvent(startMain(email), id)

        details.findViewById<View>(R.id.addParticipant).performClick()
        val picker = dialog(details, "AddParticipantsDialog").requireView()
        // Searching for an email no user has and inviting it makes the server create that user,
        // whose id is then found by email.
        picker.findViewById<EditText>(R.id.search).setText("carol@example.com")
        picker.findViewById<View>(R.id.inviteButton).performClick()
        picker.findViewById<View>(R.id.done).performClick()
        val carol = { synchronized(server.store.lock) { server.store.userByEmail("carol@example.com")?.get("id") as String? } }
        waitUntil { carol() != null && participantOf(id, carol()!!) != null }

        // participantRow fails until the row exists, so runCatching turns it into a condition the
        // test can wait on.
        waitUntil { runCatching { participantRow(details, "carol@example.com") }.isSuccess }
        // The row's right-hand view removes the participant.
        participantRow(details, "carol@example.com").findViewById<View>(R.id.item_right).performClick()
        waitUntil { participantOf(id, carol()!!) == null }
    }

    @Test
    fun deleteEvent() {
        val email = newEmail("delete")
        val id = Client(server, email).createEvent("Obsolete")
        val details = openEvent(startMain(email), id)

        details.findViewById<View>(R.id.imageMenu).performClick()
        clickText(dialog(details, "EventDetailsMenu").requireView(), "Delete event")
        // Answering Delete in the alert confirms the delete. The store then loses the event, and
        // the screen closes.
        answerAlert("Delete")
        waitUntil { stored(id) == null && details.isFinishing }
    }

    @Test
    fun leaveEvent() {
        val email = newEmail("leave")
        val me = Client(server, email, "Ann", "Lee")
        val id = Client(server, newEmail("host")).createEvent("Town hall", participants = listOf(mapOf("user" to me.userId, "status" to "Accepted")))
        val details = openEvent(startMain(email), id)

        participantRow(details, "Ann Lee").findViewById<View>(R.id.statusText).performClick()
        // Tapping the status shows a dialog, which is taken as the latest dialog Robolectric has
        // recorded.
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        clickText(menu.window!!.decorView, "Leave event")
        // Leaving records the user as Declined and closes the details screen.
        waitUntil { participantOf(id, me.userId)?.get("status") == "Declined" && details.isFinishing }
    }

    @Test
    fun liveUpdatesOfEvents() {
        val email = newEmail("live")
        val me = Client(server, email, "Ann", "Lee")
        val main = startMain(email)
        val bob = Client(server, newEmail("colleague"))
        // The other user's create is sent only after both event subscriptions are open, so the
        // push reaches the app.
        waitUntil { server.subscribed(me.userId, "scheduledEventCreated") && server.subscribed(me.userId, "scheduledEventUpdated") }
        // the board has loaded, and its refresh (throttled to one per 200 ms) is open again
        waitUntil { "Ann Lee" in visibleTexts(main.window.decorView) }
        settle(300)

        val id = bob.createEvent("Lunch", participants = listOf(mapOf("user" to me.userId, "status" to "Invited")))
        waitUntil { "Lunch" in visibleTexts(main.window.decorView) }

        val details = openEvent(main, id)
        bob.gql("mutation(\$input: UpdateScheduledEventInput!) { updateScheduledEvent(input: \$input) }",
            mapOf("input" to mapOf("id" to id, "title" to "Lunch at noon", "location" to "Canteen")))
        // Both changed fields must reach the open details screen through the update subscription.
        waitUntil { visibleTexts(details.window.decorView).containsAll(listOf("Lunch at noon", "Canteen")) }
    }
}
