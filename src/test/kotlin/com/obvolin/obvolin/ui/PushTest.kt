/*
 * Tests how the app turns push messages into notifications and where tapping them leads. push()
 * builds the intent the system delivers and runs MyFirebaseMessagingService with it; the data keys
 * are t (kind), title, i (target id) and pl (a JSON payload). Notifications are read from the
 * shadow NotificationManager. tap() fires a notification's content intent and returns the activity
 * intent it started. Other tests check the registration of a refreshed device token and the upload
 * foreground service.
 */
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
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadTarget
import com.norvino.smartsky.data.downloads.DownloadTask
import com.obvolin.obvolin.type.AttachmentReferenceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {
    /**
     * A getter, so each access reads a fresh shadow of the notification manager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Hands a push message to the app as the system does: it starts the messaging service with the message's data. */
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, MyFirebaseMessagingService::class.java)
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        // Creating the service and calling startCommand (flags 0, start id 1) runs its message
        // handling inline on the test thread.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    /** Taps the last notification: sends its content intent and returns the intent of the activity it started. */
    private fun tap(n: Notification): Intent {
        // Robolectric records the activity a sent PendingIntent starts, and nextStartedActivity
        // takes that record off the queue.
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
        assertEquals(task, intent.getStringExtra("TaskId"))
        // A plain task push must not open the comments.
        assertFalse(intent.getBooleanExtra("OpenComments", false))
    }

    @Test
    fun eventPushOpensTheEvent() {
        member()
        // The event id does not have to exist on the server; only the routing is checked.
        push("t" to "SCHEDULED_EVENT_CREATED", "title" to "New event", "i" to "event-1",
            "pl" to """{"user":"Bob Stone","startAt":"2030-01-02T10:00:00.000Z","isRecurring":false}""")

        val intent = tap(notifications.allNotifications.single())
        assertEquals(EventDetailsActivity::class.java.name, intent.component?.className)
        assertEquals("event-1", intent.getStringExtra("EventId"))
    }

    @Test
    fun informationPushOpensTheMainScreen() {
        member()
        push("t" to "WORKSPACE_PARTICIPANT_INVITED", "title" to "Acme",
            "pl" to """{"user":"Bob Stone","workspaceName":"Acme"}""")

        val intent = tap(notifications.allNotifications.single())
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The tapped intent is used to start MainActivity, which must then initialise and select a
        // space.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil { main.viewModel.initialized.value == true && main.viewModel.selectedUserSpace.value != null }
    }

    @Test
    fun pushRoutingRules() {
        member()
        // A comment on a task opens the task on its comments.
        push("t" to "CHAT_MESSAGE_TASK", "title" to "Report", "i" to "task-1",
            "pl" to """{"mId":"m1","message":"Looks good","user":"Bob Stone"}""")
        val comments = tap(notifications.allNotifications.single())
        assertEquals(TaskDetailsActivity::class.java.name, comments.component?.className)
        // A chat message on a task sets OpenComments, unlike the task push above.
        assertTrue(comments.getBooleanExtra("OpenComments", false))

        // A deleted task has no screen: the message opens the main screen.
        push("t" to "TASK_DELETED", "title" to "Report", "i" to "task-1", "pl" to """{"user":"Bob Stone","isRecurring":false}""")
        // single() requires exactly one notification to be present after this push, and it must
        // open the main screen.
        assertEquals(MainActivity::class.java.name, tap(notifications.allNotifications.single()).component?.className)

        // A kind the app does not know, and a message without data, show nothing new.
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        push("t" to "SOMETHING_NEW", "title" to "x", "pl" to "{}")
        // This message has no t key, only notification_title and notification_body entries.
        push("notification_title" to "Hello", "notification_body" to "Only a notification block")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun chatPushesForTwoTasksOpenTheirOwnTask() {
        member()
        // Each message gets its own mId, so the two messages differ by task id and message id.
        val message = { task: String -> Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setClass(app, MyFirebaseMessagingService::class.java)
            .putExtra("t", "CHAT_MESSAGE_TASK").putExtra("title", "Report").putExtra("i", task)
            .putExtra("pl", """{"mId":"m-$task","message":"Looks good","user":"Bob Stone"}""") }
        // The running service gets both messages before the first notification is tapped.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message("task-1")).create().startCommand(0, 1)
            .withIntent(message("task-2")).startCommand(0, 2)
        // Only one notification may remain, and it must open task-2, the later message.
        assertEquals("task-2", tap(notifications.allNotifications.single()).getStringExtra("TaskId"))
    }

    @Test
    fun eventReminderTellsAfternoonFromMorning() {
        member()
        // 14:05 local time two days ahead should read as 02:05 PM, so an afternoon time shown as
        // AM would fail.
        val startAt = org.joda.time.DateTime.now().plusDays(2).withTime(14, 5, 0, 0)
        push("t" to "SCHEDULED_EVENT_REMINDER", "title" to "Retro", "pl" to """{"startAt":"$startAt"}""")
        val text = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // The text is passed as the assertion message so a failure shows what was rendered.
        assertTrue(text, text.endsWith(" at 02:05 PM \u23F0"))
    }

    @Test
    fun removedTaskStartDateIsToldAsRemoved() {
        member()
        push("t" to "TASK_CHANGED_START_DATE", "title" to "Report", "i" to "task-1",
            "pl" to """{"user":"Bob Stone","date":null,"isRecurring":false}""")
        assertEquals("Bob Stone removed the task start date",
            notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun refreshedPushTokenIsRegistered() {
        val email = member()
        // EXTRA_TOKEN is FirebaseMessagingService's key for a new token, so this push takes the
        // token-refresh path and not the message path.
        push(FirebaseMessagingService.EXTRA_TOKEN to "device-token-1")
        // The token is polled in the user's deviceTokens list, since registration reaches the
        // server asynchronously.
        waitUntil { synchronized(server.store.lock) {
            (server.store.userByEmail(email)!!["deviceTokens"] as List<*>).any { (it as Map<*, *>)["token"] == "device-token-1" }
        } }
    }

    @Test
    fun uploadProgressShowsWhileAFileUploads() {
        val email = member()
        val task = newTask(server.store.privateWorkspaceId(email)!!, "Write the report")
        openMain()
        val file = pickedImage()
        val upload = newId()
        // One upload job with a single file target tied to the task, its size taken from the
        // picked file's length.
        val job = DownloadTask(DownloadInfo(id = upload, targetList = listOf(DownloadTarget.UrlFile(
            id = upload, fileName = "picked.png", requestUri = file, totalBytes = java.io.File(file.path!!).length(),
            supportResuming = false, refType = AttachmentReferenceType.Task, refId = task))))

        // The server is slow (holds its answers) while the file goes up, so the upload keeps running.
        val started = synchronized(server.store.lock) {
            app.uploadRepository.download(job)
            var started: Intent? = null
            waitUntil { started = shadowOf(app).nextStartedService; started != null }
            started!!
        }
        assertEquals(DownloadNotificationService::class.java.name, started.component?.className)
        // The recorded start intent is used to build and create the service here, so its
        // foreground notification can be read.
        val service = Robolectric.buildService(DownloadNotificationService::class.java, started).create().get()
        assertEquals("Files uploading", shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))

        // Once the lock is released the upload completes, and the task's attachment must appear.
        waitUntil { synchronized(server.store.lock) { server.store.all("Attachment").any { it["task"] == task } } }
        var stopped: Intent? = null
        // The finished upload must also stop the notification service.
        waitUntil { stopped = shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(DownloadNotificationService::class.java.name, stopped!!.component?.className)
    }
}
