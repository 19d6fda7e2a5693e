package com.obvolin.obvolin.ui

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.core.uploads.DownloadNotificationService
import com.obvolin.obvolin.network.MyFirebaseMessagingService
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Hands a push message to the app as the system does: it starts the messaging service with the message's data. */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, MyFirebaseMessagingService::class.java)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /** Taps the last notification: sends its content intent and returns the intent of the activity it started. */
    private fun tap(n: Notification): Intent {
        n.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    private fun newTask(ws: String, title: String): String {
        val id = newId()
        gql(token(), "mutation(\$i: CreateTaskInput!) { createTask(input: \$i) }", mapOf("i" to mapOf(
            "id" to id, "title" to title, "color" to "blue", "refId" to ws, "refType" to "WORKSPACE")))
        return id
    }

    @Test
    fun taskPushOpensTheTask() {
        val email = member()
        val task = newTask(server.store.privateWorkspaceId(email)!!, "Write the report")
        push("t" to "TASK_CREATED", "title" to "New task", "i" to task,
            "pl" to """{"user":"Bob Stone","you":true,"isRecurring":false,"spaceName":"Ops"}""")

        val n = notifications.allNotifications.single()
        assertEquals("New task", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("\u2611\uFE0F Bob Stone assigned a new task to you in Ops", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val intent = tap(n)
        assertEquals(TaskDetailsActivity::class.java.name, intent.component?.className)
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, intent).setup().get()
        waitUntil { "Write the report" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun eventPushOpensTheEvent() {
        val email = member()
        val event = newId()
        gql(token(), "mutation(\$i: CreateScheduledEventInput!) { createScheduledEvent(input: \$i) }", mapOf("i" to mapOf(
            "id" to event, "title" to "Planning", "color" to "blue", "startAt" to "2030-01-02T10:00:00.000Z",
            "endAt" to "2030-01-02T11:00:00.000Z", "refId" to server.store.privateWorkspaceId(email), "refType" to "WORKSPACE",
            "participants" to emptyList<Any>())))
        push("t" to "SCHEDULED_EVENT_CREATED", "title" to "New event", "i" to event,
            "pl" to """{"user":"Bob Stone","startAt":"2030-01-02T10:00:00.000Z","isRecurring":false}""")

        val intent = tap(notifications.allNotifications.single())
        assertEquals(EventDetailsActivity::class.java.name, intent.component?.className)
        assertEquals(event, intent.getStringExtra("EventId"))
        val details = Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup().get()
        waitUntil { "Planning" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun informationPushOpensTheMainScreen() {
        member()
        push("t" to "WORKSPACE_PARTICIPANT_INVITED", "title" to "Acme",
            "pl" to """{"user":"Bob Stone","workspaceName":"Acme"}""")

        val intent = tap(notifications.allNotifications.single())
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
    }

    @Test
    fun uploadProgressShowsWhileAFileUploads() {
        val email = member()
        val task = newTask(server.store.privateWorkspaceId(email)!!, "Write the report")
        push("t" to "TASK_CREATED", "title" to "New task", "i" to task, "pl" to """{"user":"Bob","you":true,"isRecurring":false}""")
        val details = Robolectric.buildActivity(TaskDetailsActivity::class.java, tap(notifications.allNotifications.single())).setup().get()
        waitUntil { "Write the report" in visibleTexts(details.window.decorView) }
        val file = pickedImage()

        // The server is slow (holds its answers) while the file goes up, so the upload keeps running.
        val started = synchronized(server.store.lock) {
            details.viewModel.uploadFile(file)
            var started: Intent? = null
            waitUntil { started = shadowOf(app).nextStartedService; started != null }
            started!!
        }
        assertEquals(DownloadNotificationService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(DownloadNotificationService::class.java, started).create().get()
        val progress = shadowOf(service).lastForegroundNotification
        assertEquals("Files uploading", progress.extras.getString(Notification.EXTRA_TITLE))

        waitUntil { synchronized(server.store.lock) { server.store.all("Attachment").any { it["task"] == task } } }
        var stopped: Intent? = null
        waitUntil { stopped = shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(DownloadNotificationService::class.java.name, stopped!!.component?.className)
    }
}
