/*
 * Each test opens the main screen, makes a change as another client or pushes a raw event from the
 * server, then waits until the change shows in the app's waiting list or log. watchWaitingList
 * gives the test a holder that the list's subscriber keeps current. renameUntilSeen repeats an
 * update until that holder shows it, because the test cannot tell when the app's subscriptions are
 * open.
 */
package com.obvolin.obvolin.data

import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.ui.MainActivity
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import java.util.concurrent.atomic.AtomicReference
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The realtime EventRepository: the subscriptions it opens bring other clients' changes into the cache the screens watch. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryTest : DataTest() {
    @Test
    fun anotherClientsTaskArrivesInTheWaitingList() {
        openMain()
        val waiting = watchWaitingList()
        val other = OtherClient(email)
        val id = server.store.newId()
        other.graphql(
            "mutation(\$i: CreateTaskInput!) { createTask(input: \$i) }",
            mapOf("i" to mapOf("id" to id, "title" to "From the other device", "color" to "blue",
                "refId" to space.workspace.id, "refType" to "WORKSPACE", "assignee" to viewer.getUserId(),
                "timeblocks" to listOf(mapOf("id" to "${server.store.newId()}_$id", "assignee" to viewer.getUserId(), "duration" to 3600))))
        )
        // The update carries the whole task, so it also brings it in if the subscriptions opened after the create.
        renameUntilSeen(other, id, "Renamed there", waiting)
    }

    @Test
    fun subscriptionsOpenAgainWhenAScreenIsCreatedAfterTheLastWasDestroyed() {
        openMain()
        val id = createTask("Kept in sync")
        // Destroying every started activity leaves no screen alive, so the next MainActivity has
        // to open the subscriptions again.
        started.forEach { it.pause().stop().destroy() }

        Robolectric.buildActivity(MainActivity::class.java).setup()
        renameUntilSeen(OtherClient(email), id, "Renamed after the restart", watchWaitingList())
    }

    @Test
    fun aUserUpdateWithErrorsDoesNotStopTheLaterOnes() {
        openMain()
        val me = synchronized(server.store.lock) { server.store.userByEmail(email)!!["id"] as String }
        // The bad event is sent only after the server reports this user subscribed to userUpdated,
        // so it actually reaches the app.
        waitUntil { server.subscribed(me, "userUpdated") }
        // An update naming no user answers with errors and no data.
        synchronized(server.store.lock) {
            server.store.emit("userUpdated", mapOf("transaction" to null, "user" to "gone"), setOf(me))
            server.store.flush()
        }
        OtherClient(email).graphql("mutation(\$i: UpdateUserInput!) { updateUser(input: \$i) }", mapOf("i" to mapOf("fullName" to "Renamed Elsewhere")))
        // Seeing the later name in the EventRepository log shows that the handler kept working
        // after the update that carried errors.
        waitUntil { ShadowLog.getLogsForTag("EventRepository").any { it.msg.startsWith("User Updated: ") && "Renamed Elsewhere" in it.msg } }
    }

    private fun watchWaitingList(): AtomicReference<List<TaskF>> {
        val waiting = AtomicReference<List<TaskF>>()
        // The subscriber writes each emitted list into the AtomicReference, and the test thread
        // reads it from there. Waiting for the first value means later checks never see null.
        viewModel<TaskDetailsViewModel>().boardRepository.getWaitingList().subscribe({ waiting.set(it) }, { it.printStackTrace() })
        waitUntil { waiting.get() != null }
        return waiting
    }

    private fun renameUntilSeen(other: OtherClient, id: String, title: String, waiting: AtomicReference<List<TaskF>>) = repeatUntil({
        other.graphql("mutation(\$i: UpdateTaskInput!) { updateTask(input: \$i) }", mapOf("i" to mapOf("id" to id, "title" to title)))
    }, { waiting.get().any { it.id == id && it.title == title } })
}
