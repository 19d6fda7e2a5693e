/*
 * Checks limits the board and kanban put on edits. An expired billing state freezes dragging,
 * moving between days and delete swipes. A timeblock dropped among the unassigned rows loses its
 * assignee, while an event dropped there keeps its participant. An event that starts tomorrow
 * cannot be swiped to attended. Each test signs in, adds tasks or events on the test server as the
 * signed-in user, opens the main screen with startMain, drives touches through Finger and swipe,
 * then compares the rows the board holds with the objects the server stored.
 */
package com.obvolin.obvolin.board

import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.kanban.KanbanView
import com.telsanix.TimeBlockItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BoardRulesTest : AppTest() {
    @Test
    fun anExpiredWorkspaceBlocksDraggingAndDeletingOnBoardAndKanban() {
        signIn()
        val ws = me().second
        val (taskId, timeblockId) = addTask("Write report", at(0))
        addEvent("Standup", at(0, 10))
        // The billing state is written straight into the store before startMain, so the board's
        // first load already sees the workspace as expired.
        server.store.setBillingState(ws, "Expired")
        val main = startMain()
        waitUntil { dayItems(main).map { it.text }.containsAll(listOf("Standup", "Write report")) }
        // Only TimeBlockItem rows carry these flags. Rows of other types, such as the person
        // header, are skipped by filterIsInstance.
        dayItems(main).filterIsInstance<TimeBlockItem>().forEach {
            assertFalse(it.text, it.canDrag || it.enableDeleteSwipe || it.canMoveBetweenDates)
        }

        // A long press and a move start no drag; a left swipe uncovers no delete button.
        val (_, standupY) = Finger(holder(main)).centreOf(card(main, "Standup"))
        Finger(holder(main)).pressAndHold(card(main, "Write report")).moveTo(100f, standupY - 10).release()
        swipe(dayList(main)!!, card(main, "Write report"), -250f)
        // The inner card's translationX stays 0, so the left swipe did not slide the row aside to
        // uncover a delete button.
        assertEquals(0f, card(main, "Write report").findViewById<android.view.View>(R.id.card).translationX)
        settle()
        // The rank is still the 1000.0 that addTask gave, so no reorder reached the server.
        assertEquals(1000.0, stored(timeblockId)!!["rank"])
        assertEquals(listOf("Ann Lee", "Standup", "Write report", "Nobody"), dayItems(main).map { it.text })

        openTasksTab(main)
        // The task was created without a status, so it sits in column 0. Its stored statusV2 is
        // compared with the space's New status id below.
        waitUntil { kanbanTitles(main, 0) == listOf("Write report") }
        val kanbanItem = (kanbanList(main, 0)!!.adapter as com.telsanix.ItemAdapter).itemList.first() as TimeBlockItem
        assertFalse(kanbanItem.canDrag || kanbanItem.enableDeleteSwipe)
        val kanban = main.findViewById<KanbanView>(R.id.boardView)
        val finger = Finger(kanbanHolder(main)).pressAndHold(kanbanCard(main, 0, "Write report"))
        // Resting 1500 ms at the right edge would turn the kanban to the next column during a
        // drag. A currentPosition still at 0 shows that no drag began.
        finger.moveTo(kanban.width - 2f, 300f, restMs = 1500).release()
        swipe(kanbanList(main, 0)!!, kanbanCard(main, 0, "Write report"), -250f)
        settle()
        assertEquals(0, kanban.currentPosition)
        assertEquals(statuses(ws)["New"], stored(taskId)!!["statusV2"])
        assertEquals(0f, kanbanCard(main, 0, "Write report").findViewById<android.view.View>(R.id.card).translationX)
    }

    @Test
    fun onAPersonsRowsATimeblockMayChangeHandsButAnEventStaysWithItsPerson() {
        signIn()
        val (me, _) = me()
        val (_, timeblockId) = addTask("Write report", at(0))
        val eventId = addEvent("Standup", at(0, 10))
        val main = startMain()
        waitUntil { dayItems(main).map { it.text } == listOf("Ann Lee", "Standup", "Write report", "Nobody") }

        val finger = Finger(holder(main))
        val (_, nobodyY) = finger.centreOf(card(main, "Nobody"))
        // Dropping 60 px below the centre of the Nobody row puts the timeblock among the
        // unassigned rows.
        finger.pressAndHold(card(main, "Write report")).moveTo(100f, nobodyY + 60).release()
        // Both checks are needed: containsKey with a null value shows the server stored an
        // explicit null assignee, rather than the field simply being absent.
        waitUntil { stored(timeblockId)!!.containsKey("assignee") && stored(timeblockId)!!["assignee"] == null }
        waitUntil { dayItems(main).map { it.text } == listOf("Ann Lee", "Standup", "Nobody", "Write report") }

        val (_, reportY) = Finger(holder(main)).centreOf(card(main, "Write report"))
        // Standup, an event, is dropped the same way below Write report, which is now in the
        // Nobody section. The row order afterwards must be unchanged.
        Finger(holder(main)).pressAndHold(card(main, "Standup")).moveTo(100f, reportY + 60).release()
        settle()
        waitUntil { dayItems(main).map { it.text } == listOf("Ann Lee", "Standup", "Nobody", "Write report") }
        // The event's participant list still holds only the signed-in user, so the drop did not
        // hand the event over.
        assertEquals(listOf(me), synchronized(server.store.lock) { server.store.participants(server.store.get(eventId)).map { it["user"] } })
    }

    @Test
    fun anEventCanBeMarkedAttendedOnlyOnceItHasStarted() {
        signIn()
        val (me, _) = me()
        // at(1, 10) is tomorrow at 10:00 UTC, so the event has not started yet.
        val later = addEvent("Review", at(1, 10))
        val main = startMain()
        // The board turns to tomorrow's page first, because only the pages the pager keeps alive
        // have a list to read.
        main.findViewById<com.telsanix.BoardView>(R.id.board_view).scrollToColumn(today() + 1, false)
        waitUntil { dayItems(main, today() + 1).any { it.text == "Review" } }
        assertFalse((dayItems(main, today() + 1).first { it.text == "Review" } as TimeBlockItem).enableCompleteSwipe)
        swipe(dayList(main, today() + 1)!!, card(main, "Review", today() + 1), 250f)
        settle()
        // After the right swipe, the signed-in user's participant entry is still Accepted and not
        // Attended.
        assertEquals("Accepted", synchronized(server.store.lock) { server.store.participants(server.store.get(later)).first { it["user"] == me }["status"] })
    }
}
