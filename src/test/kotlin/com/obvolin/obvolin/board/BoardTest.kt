/*
 * Drives the main screen's day board end to end against the test server. Each test signs in,
 * creates tasks and events through GraphQL, opens the main activity with startMain, then waits on
 * the board's item lists, the stored server objects or both. The helpers in Board.kt (dayItems,
 * card, swipe, Finger, stored) turn board pages into item lists and synthetic touches, so
 * assertions mostly read item texts and the server's copy of an object rather than pixels. The
 * tests cover the day view, the waiting list with its search, collapsing a person, opening
 * details, moving, swiping to complete or delete, repeats, overdue rescheduling, drags across days
 * and lists, and deletions made by another client.
 */
package com.obvolin.obvolin.board

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.task.waitQuiet
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.obvolin.obvolin.visibleTexts
import com.syvono.collapsiblecalendarview.widget.CollapsibleCalendar
import com.telsanix.DragListView
import com.telsanix.TimeBlockItem
import com.telsanix.UserItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BoardTest : AppTest() {
    @Test
    fun dayViewShowsEachPersonsCardsAndCalendarDots() {
        signIn()
        addTask("Write report", at(0))
        addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } && dayItems(main).any { it.text == "Standup" } }
        val items = dayItems(main)
        assertTrue(items.first() is UserItem && (items.first() as UserItem).name == "Ann Lee")
        // 2:00h is the sum of the one-hour task timeblock (duration 3600 s) and the one-hour
        // event, both shown under the signed-in user.
        assertEquals("2:00h", (items.first() as UserItem).duration)
        val page = dayList(main)!!
        assertTrue(visibleTexts(page).containsAll(listOf("Ann Lee", "Standup", "Write report")))

        val calendar = main.findViewById<CollapsibleCalendar>(R.id.collapsibleCalendarView)
        val now = org.joda.time.DateTime.now()
        // The calendar's event months are compared after subtracting one from Joda's 1-based
        // monthOfYear. For example, a day in March is matched against month 2.
        waitUntil { calendar.events.any { it.year == now.year && it.month == now.monthOfYear - 1 && it.day == now.dayOfMonth } }
    }

    @Test
    fun waitingListShowsUnscheduledTasksAndSearchFiltersThem() {
        signIn()
        addTask("Plan trip", null)
        addTask("Buy paint", null)
        val main = startMain()
        val list = main.findViewById<DragListView>(R.id.drag_list_view)
        val count = main.findViewById<TextView>(R.id.taskCount)
        // taskCount shows how many unscheduled tasks the waiting list holds. Both tasks were
        // created with a null startAt.
        waitUntil { count.text.toString() == "2" }
        // Tapping the header opens the bottom sheet, which makes the search button reachable.
        main.findViewById<View>(R.id.headerLayout).performClick()
        main.findViewById<View>(R.id.searchButton).performClick()
        val search = main.findViewById<EditText>(R.id.search)
        assertEquals(View.VISIBLE, search.visibility)
        search.setText("trip")
        // Typing filters the list: "trip" matches only Plan trip, so the count drops from 2 to 1.
        waitUntil { count.text.toString() == "1" }
        assertEquals(listOf("Plan trip"), list.adapter.itemList.map { (it as TimeBlockItem).text })
        search.setText("nothing like it")
        waitUntil { count.text.toString() == "0" }
        assertEquals("Nothing has been found", main.findViewById<TextView>(R.id.emptyText).text.toString())
    }

    @Test
    fun clickingAPersonCollapsesAndExpandsTheRow() {
        signIn()
        addTask("Write report", at(0))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } }
        // Adapter position 0 is the signed-in user's header row.
        val header = dayList(main)!!.findViewHolderForAdapterPosition(0)!!.itemView
        header.performClick()
        // Collapsing removes the person's cards from the adapter's item list itself, not just from
        // view, which is why dayItems stops listing them.
        waitUntil { dayItems(main).none { it.text == "Write report" } }
        assertTrue(dayItems(main).first() is UserItem)
        dayList(main)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { dayItems(main).any { it.text == "Write report" } }
    }

    @Test
    fun clickingACardOpensTaskOrEventDetails() {
        signIn()
        val (taskId, _) = addTask("Write report", at(0))
        val eventId = addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } && dayItems(main).any { it.text == "Standup" } }
        val list = dayList(main)!!
        // Each lookup takes the card's current adapter index, so it stays correct if the list
        // changes between clicks.
        fun card(text: String) = list.findViewHolderForAdapterPosition(dayItems(main).indexOfFirst { it.text == text })!!.itemView
        card("Write report").performClick()
        // nextStartedActivity removes the intent it returns, so the second call below sees the
        // event's intent and not the task's again.
        val task = shadowOf(main).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, task.component?.className)
        assertEquals(taskId, task.getStringExtra("TaskId"))
        card("Standup").performClick()
        val event = shadowOf(main).nextStartedActivity
        assertEquals(EventDetailsActivity::class.java.name, event.component?.className)
        assertEquals(eventId, event.getStringExtra("EventId"))
    }

    @Test
    fun movingAnItemOnTheBoardPutsItOnTheOtherDay() {
        signIn()
        addTask("Write report", at(0))
        val main = startMain()
        // Tomorrow's page must exist before moveItem can place a card there.
        waitUntil { dayItems(main).any { it.text == "Write report" } && dayList(main, today() + 1) != null }
        val board = main.findViewById<com.telsanix.BoardView>(R.id.board_view)
        // The move bypasses touch: it goes from today's column, at the card's index, to position 0
        // of tomorrow's column. The asserts follow without waiting, so both lists change at once.
        board.moveItem(today(), dayItems(main).indexOfFirst { it.text == "Write report" }, today() + 1, 0, false)
        assertTrue(dayItems(main).none { it.text == "Write report" })
        assertEquals("Write report", dayItems(main, today() + 1).first().text)
    }

    @Test
    fun swipingRightTicksATaskDoneAndMarksAnEventAttended() {
        signIn()
        val (_, timeblockId) = addTask("Write report", at(0))
        // at(0, 0) is midnight UTC today, so the event has already started, which a right swipe to
        // attended requires.
        val eventId = addEvent("Early call", at(0, 0))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } && dayItems(main).any { it.text == "Early call" } }
        // A 250 px right swipe completes the task. Both the server's timeblock status and the
        // item's isCompleted flag are awaited, since the server answers asynchronously.
        swipe(dayList(main)!!, card(main, "Write report"), 250f)
        waitUntil { stored(timeblockId)?.get("status") == "Completed" }
        waitUntil { (dayItems(main).first { it.text == "Write report" } as TimeBlockItem).isCompleted }

        swipe(dayList(main)!!, card(main, "Early call"), 250f)
        val (me, _) = me()
        // For an event, attendance is recorded on the user's participant entry, not on the event
        // object.
        waitUntil { participantStatus(eventId, me) == "Attended" }
        waitUntil { (dayItems(main).first { it.text == "Early call" } as TimeBlockItem).isCompleted }
    }

    @Test
    fun aDoneTaskShowsItsTitleStruckThrough() {
        signIn()
        addTask("Write report", at(0), done = true)
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Write report" } }
        // A done task's title is a Spanned carrying a StrikethroughSpan. The cast throws if the
        // title is plain text.
        val title = card(main, "Write report").findViewById<TextView>(R.id.text).text as android.text.Spanned
        assertTrue(title.getSpans(0, title.length, android.text.style.StrikethroughSpan::class.java).isNotEmpty())
    }

    @Test
    fun deletingFromTheBoardRemovesTaskTimeblockRecurringTaskAndLeavesAnotherOnesEvent() {
        // The first signIn returns a handle for this user. The bare signIn signs in another user,
        // who organises Review with the first user invited, and signIn(mine) switches back.
        val mine = signIn()
        val myId = me().first
        signIn()
        val eventId = addEvent("Review", at(0, 15), others = listOf(myId))
        signIn(mine)
        val (_, timeblockId) = addTask("Write report", at(0))
        val (repeatingId, _) = addTask("Water plants", at(0, 8), repeat = true)
        val main = startMain()
        waitUntil { listOf("Write report", "Water plants", "Review").all { t -> dayItems(main).any { it.text == t } } }

        // A 250 px left swipe uncovers the row's item_delete button.
        swipe(dayList(main)!!, card(main, "Write report"), -250f)
        card(main, "Write report").findViewById<View>(R.id.item_delete).performClick()
        // A null from stored means the server no longer holds the timeblock.
        waitUntil { stored(timeblockId) == null }
        waitUntil { dayItems(main).none { it.text == "Write report" } }

        card(main, "Water plants").findViewById<View>(R.id.item_delete).performClick()
        val repeatChoice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        // A repeating task asks which occurrences to delete. Item 1, All following tasks, removes
        // the stored occurrence whose id addTask built as the task id plus an underscore and the
        // start date without dashes.
        assertEquals(listOf("This task", "All following tasks"), shadowOf(repeatChoice).items.map { it.toString() })
        shadowOf(repeatChoice).clickOnItem(1)
        waitUntil { stored(repeatingId) == null }
        // the cut reloads the board once the server confirms; an answer read before the leave below would bring the event back
        waitUntil { org.robolectric.shadows.ShadowLog.getLogsForTag("BoardViewModel").any { it.msg.startsWith("Timeblock Cut: ") } }
        waitQuiet()

        // Only the organizer may delete an event: a participant without that right leaves it at once.
        card(main, "Review").findViewById<View>(R.id.item_delete).performClick()
        // Deleting as a participant sets this user's entry to Declined while the event object
        // stays stored.
        waitUntil { participantStatus(eventId, myId) == "Declined" }
        assertTrue(stored(eventId) != null)
        // settle lets the board's reload run before the absence of the Review row is awaited.
        settle(1500)
        waitUntil { dayItems(main).none { it.text == "Review" } }
    }

    @Test
    fun repeatsShowOnEachDayAndADeleteTakesThisOneOrAllFollowing() {
        signIn()
        val (firstTask, _) = addTask("Water plants", at(-1, 8), repeat = true)
        // addEvent returns yesterday's occurrence id. Swapping the date part after the last
        // underscore for today's date gives the id of today's occurrence.
        val standup = addEvent("Standup", at(-1, 10), repeat = true).substringBeforeLast('_') + "_" + at(0).substringBefore('T').replace("-", "")
        val main = startMain()
        fun titles(day: Int) = dayItems(main, day).map { it.text }
        // Both repeats must appear on yesterday's, today's and tomorrow's pages.
        waitUntil { (-1..1).all { titles(today() + it).containsAll(listOf("Water plants", "Standup")) } }
        val calendar = main.findViewById<CollapsibleCalendar>(R.id.collapsibleCalendarView)
        val later = org.joda.time.DateTime.now().plusDays(2)
        // The calendar also marks the day after tomorrow, a day no item was created for directly.
        waitUntil { calendar.events.any { it.year == later.year && it.month == later.monthOfYear - 1 && it.day == later.dayOfMonth } }

        swipe(dayList(main)!!, card(main, "Standup"), -250f)
        card(main, "Standup").findViewById<View>(R.id.item_delete).performClick()
        // Item 0, This task, skips only today's Standup. The store records that occurrence id in
        // its skipped set, and tomorrow's Standup stays.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil { "Standup" !in titles(today()) && synchronized(server.store.lock) { standup in server.store.skipped } }
        card(main, "Water plants").findViewById<View>(R.id.item_delete).performClick()
        // Item 1, All following, removes today's and tomorrow's Water plants. The first
        // occurrence, from yesterday, stays stored and still shows on yesterday's page.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitUntil { "Water plants" !in titles(today()) && "Water plants" !in titles(today() + 1) }
        assertTrue(stored(firstTask) != null)
        assertEquals(listOf("Standup", "Water plants"), titles(today() - 1).filter { it == "Standup" || it == "Water plants" }.sorted())
        assertTrue("Standup" in titles(today() + 1))
    }

    @Test
    fun overdueTimeblocksAreRescheduledToToday() {
        // The board asks for eight days at a time and looks for overdue work within today's eight;
        // the clock is set to the middle of such a period.
        val day = today() - today() % 8 + 4
        // Joda's clock is fixed at noon of that day, so today(), at() and the app's own Joda calls
        // all read it.
        org.joda.time.DateTimeUtils.setCurrentMillisFixed(com.obvolin.obvolin.extensions.getDayStart(day).millis + 12 * 3600_000L)
        try {
            signIn()
            val team = addWorkspace("Studio")
            // The task is two days back, day 18 in the example, which is still inside the same
            // eight-day period and so counts as overdue.
            val (_, overdue) = addTask("Send invoice", at(-2), space = team)
            // Completed work is left alone: this timeblock keeps its old date, as checked at the
            // end.
            val (_, done) = addTask("Call bank", at(-3), space = team, done = true)
            val main = startMain()
            // The reschedule row belongs to the one-list board of an organisation, chosen as the drawer does.
            waitUntil { main.viewModel.workspaces.value.orEmpty().any { it.id == team } }
            main.viewModel.selectUserSpace(com.obvolin.obvolin.model.UserSpace(main.viewModel.workspaces.value!!.first { it.id == team }))
            waitUntil { dayItems(main).any { it is com.telsanix.RescheduleTasksItem } }
            val row = dayList(main)!!.findViewHolderForAdapterPosition(dayItems(main).indexOfFirst { it is com.telsanix.RescheduleTasksItem })!!.itemView
            // Only the unfinished Send invoice is counted, so the text says 1.
            assertTrue(visibleTexts(row).first().startsWith("You have 1 uncompleted tasks in previous days."))
            row.findViewById<View>(R.id.rescheduleButton).performClick()
            // Rescheduling moves the overdue timeblock's startAt to today's date.
            waitUntil { stored(overdue)?.get("startAt").toString().startsWith(at(0).substringBefore('T')) }
            waitUntil { dayItems(main).any { it.text == "Send invoice" } && dayItems(main).none { it is com.telsanix.RescheduleTasksItem } }
            assertTrue(stored(done)!!["startAt"].toString().startsWith(at(-3).substringBefore('T')))
        } finally {
            // Restoring the system clock in finally keeps the fixed time from leaking into later
            // tests, even when an assert fails.
            org.joda.time.DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun draggingATimeblockReordersItAndAnEventToTheNextDayMovesItsTime() {
        signIn()
        // A rank of 1000 sorts the task after the event, which addEvent ranks at 500.
        val (_, timeblockId) = addTask("Write report", at(0), rank = 1000.0)
        val eventId = addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).map { it.text }.containsAll(listOf("Standup", "Write report")) }
        assertEquals(listOf("Ann Lee", "Standup", "Write report", "Nobody"), dayItems(main).map { it.text })

        val finger = Finger(holder(main))
        val (_, standupY) = finger.centreOf(card(main, "Standup"))
        // Dropping 10 px above Standup's centre places the task before it.
        finger.pressAndHold(card(main, "Write report")).moveTo(100f, standupY - 10).release()
        // The new rank falls below the event's 500, which gives the order asserted next.
        waitUntil { (stored(timeblockId)?.get("rank") as Double) < 500.0 }
        assertEquals(listOf("Ann Lee", "Write report", "Standup", "Nobody"), dayItems(main).map { it.text })

        // Held at the right edge, the board turns to the next day, which takes the event.
        val board = main.findViewById<View>(R.id.board_view)
        val edge = Finger(holder(main)).pressAndHold(card(main, "Standup"))
        // The 1500 ms rest at the right edge gives the board time to turn to tomorrow while the
        // card is still held.
        edge.moveTo(board.width - 2f, standupY, restMs = 1500)
        waitUntil { main.findViewById<com.telsanix.BoardView>(R.id.board_view).currentPosition == today() + 1 }
        // Moving back to the middle drops the card on tomorrow's page.
        edge.moveTo(board.width / 2f, standupY).release()
        // Only the first 13 characters, the date through the hour, are compared. The event keeps
        // 10:00 UTC and moves by one day.
        waitUntil { stored(eventId)?.get("startAt").toString().startsWith(at(1, 10).substring(0, 13)) }
        waitUntil { dayItems(main, today() + 1).any { it.text == "Standup" } }
    }

    @Test
    fun draggingBetweenTheWaitingListAndTheBoardSchedulesAndUnschedulesATask() {
        signIn()
        val (_, waiting) = addTask("Plan trip", null)
        addTask("Write report", at(0))
        val main = startMain()
        val count = main.findViewById<TextView>(R.id.taskCount)
        waitUntil { count.text.toString() == "1" && dayItems(main).any { it.text == "Write report" } }
        main.findViewById<View>(R.id.headerLayout).performClick()
        // The waiting list lives in a bottom sheet. Its rows can be dragged only once the header
        // tap has expanded it.
        val sheet = com.google.android.material.bottomsheet.BottomSheetBehavior.from(main.findViewById<View>(R.id.bottomSheet))
        waitUntil { sheet.state == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
        val list = main.findViewById<DragListView>(R.id.drag_list_view).recyclerView
        val board = main.findViewById<View>(R.id.board_view)

        // The drag starts from position 0 of the waiting list, the only unscheduled task, Plan
        // trip.
        val up = Finger(holder(main)).pressAndHold(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val (_, reportY) = up.centreOf(card(main, "Write report"))
        // Dropping 40 px below Write report's centre, in the middle of the board, lands the task
        // on today's page. It then gets today's date and leaves the waiting list, whose count
        // drops to 0.
        up.moveTo(board.width / 2f, reportY + 40).release()
        waitUntil { stored(waiting)?.get("startAt").toString().startsWith(at(0).substringBefore('T')) }
        waitUntil { dayItems(main).any { it.text == "Plan trip" } && count.text.toString() == "0" }

        val down = Finger(holder(main)).pressAndHold(card(main, "Plan trip"))
        // Resting 500 ms near the holder's bottom edge, then moving 10 px up before release, drops
        // the card back into the waiting list. The task stays stored with a null startAt.
        down.moveTo(board.width / 2f, holder(main).height - 20f, restMs = 500).moveTo(board.width / 2f, holder(main).height - 30f).release()
        waitUntil { stored(waiting) != null && stored(waiting)!!["startAt"] == null }
        waitUntil { count.text.toString() == "1" && dayItems(main).none { it.text == "Plan trip" } }
    }

    @Test
    fun aTaskDeletedOnAnotherDeviceLeavesTheBoard() {
        signIn()
        val (taskId, _) = addTask("Write report", at(0))
        val main = startMain()
        // The deletion must wait until the app has subscribed to taskDeleted for this user, or the
        // push would go unseen.
        waitUntil { dayItems(main).any { it.text == "Write report" } && server.subscribed(me().first, "taskDeleted") }
        // the board's refresh (one per 200 ms) is open again
        Thread.sleep(300)
        // The deletion is sent as the same user over plain GraphQL, as another device would send
        // it.
        gql("mutation(\$i: DeleteTaskInput!) { deleteTask(input: \$i) }", mapOf("i" to mapOf("id" to taskId)))
        waitUntil { dayItems(main).none { it.text == "Write report" } }
    }

    @Test
    fun anEventDeletedOnAnotherDeviceLeavesTheBoardAndLaterTasksStillArrive() {
        signIn()
        val eventId = addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).any { it.text == "Standup" } && server.subscribed(me().first, "scheduledEventDeleted") }
        // The same push path as for tasks, awaited through the scheduledEventDeleted subscription.
        gql("mutation(\$i: DeleteScheduledEventInput!) { deleteScheduledEvent(input: \$i) }", mapOf("i" to mapOf("id" to eventId)))
        waitUntil { dayItems(main).none { it.text == "Standup" } }
        // A task added after the deletion must still reach the board, so the update stream keeps
        // working after an event is removed.
        addTask("Write report", at(0))
        waitUntil { dayItems(main).any { it.text == "Write report" } }
    }

    /**
     * Reads under the store lock. It returns null when the user has no participant entry.
     */
    private fun participantStatus(eventId: String, userId: String): Any? = synchronized(server.store.lock) {
        server.store.participants(server.store.get(eventId)).firstOrNull { it["user"] == userId }?.get("status")
    }
}
