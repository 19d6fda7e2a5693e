/*
 * Tests a task's file attachments from the details screen. Each test starts with `openNewTask`,
 * uploads through the add-files chooser and the document picker, then checks the server's store
 * and the screens. The upload test holds the store lock from another thread to stretch the upload.
 * This lets it see the progress service, its notification and the tile's states in order. The
 * other tests share `taskWithFile` for a task holding one uploaded file. They then open that
 * file's screen to download, share or delete it, or delete it from another client.
 */
package com.obvolin.obvolin.task

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.norvino.smartsky.data.downloads.DownloadState
import com.obvolin.obvolin.AppTest
import com.obvolin.obvolin.core.uploads.DownloadNotificationService
import com.obvolin.obvolin.ui.attachments.file.AttachmentFileActivity
import com.obvolin.obvolin.ui.attachments.video.AttachmentVideoActivity
import com.obvolin.obvolin.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AttachmentsTest : AppTest() {
    /**
     * Copies each attachment map while holding the lock, so later reads outside the lock never see
     * the store change under them.
     */
    private fun attachments(taskId: Any?) =
        synchronized(server.store.lock) { server.store.all("Attachment").filter { it["task"] == taskId }.map { LinkedHashMap(it) } }

    @Test
    fun uploadFileWithProgress() {
        val (_, details) = openNewTask("Send the photos")
        val task = serverTask("Send the photos")!!
        val states = mutableListOf<DownloadState>()
        // `observeForever` keeps collecting after the screen is idle. Each emission's values are
        // appended, so the list records every state in the order it was seen.
        details.viewModel.attachmentStatuses.observeForever { states += it.values }

        details.binding.addFiles.performClick()
        // Item 1 of the add-files chooser is the entry that starts the document picker answered
        // below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // 300,000 bytes is large enough that the sent size can be checked exactly against the
        // stored upload.
        val file = java.io.File(app.cacheDir, "notes.txt").apply { writeText("x".repeat(300_000)) }
        // the server is busy for 2.5 s, so the upload outlasts the 2 s over which the app gathers upload states
        val busy = java.util.concurrent.CountDownLatch(1)
        // The latch counts down inside the lock, so `await` returns only once the lock is held.
        // Any request the app makes in the next 2.5 s then blocks on that lock.
        kotlin.concurrent.thread { synchronized(server.store.lock) { busy.countDown(); Thread.sleep(2500) } }
        busy.await()
        pick(details, Uri.fromFile(file))

        // the app starts the progress service while the upload runs
        var started: android.content.Intent? = null
        // Each read of `nextStartedService` takes that intent off the queue, so other started
        // services are passed over until the notification service appears.
        waitUntil { started = shadowOf(app).nextStartedService; started?.component?.className == DownloadNotificationService::class.java.name }
        // Robolectric records started services without running them, so the service is built and
        // created here with the app's own intent, letting it post the progress notification.
        Robolectric.buildService(DownloadNotificationService::class.java, started).create()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        waitUntil { attachments(task["id"]).isNotEmpty() }
        val stored = attachments(task["id"]).single()
        assertEquals("notes.txt", stored["name"])
        // The stored upload must hold all 300,000 bytes, not a part of them.
        assertEquals(300_000, server.store.uploads.values.single { it.filename == "notes.txt" }.bytes!!.size)
        // the tile waits in the files list until the upload is done, then the notification shows it all sent
        waitUntil { states.lastOrNull() == DownloadState.Downloaded }
        // On failure the message prints the whole state list, showing the order that was seen.
        assertTrue(states.toString(), states.first() == DownloadState.Waiting)
        // "android.title" and "android.text" are the standard notification extras for title and
        // body text.
        waitUntil { notifications.allNotifications.any { it.extras.getString("android.title") == "Files uploading" && it.extras.getCharSequence("android.text") == "100%" } }
        waitUntil { "1" == details.binding.filesCount.text.toString() && "notes.txt" in visibleTexts(details.window.decorView) }
    }

    /** A task with an uploaded text file, its details screen open. */
    private fun taskWithFile(title: String, file: String): Pair<com.obvolin.obvolin.ui.task.details.TaskDetailsActivity, Map<String, Any?>> {
        val (_, details) = openNewTask(title)
        val task = serverTask(title)!!
        details.binding.addFiles.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        pick(details, Uri.fromFile(java.io.File(app.cacheDir, file).apply { writeText("minutes of the meeting") }))
        // Waits until the view model, the list's single tile and the visible name all agree that
        // the upload is done. Only then is the attachment safe to open or delete.
        waitUntil { details.viewModel.task.value?.attachments.orEmpty().isNotEmpty() && details.binding.filesList.childCount == 1 && file in visibleTexts(details.binding.filesList) }
        return details to attachments(task["id"]).single()
    }

    @Test
    fun viewDownloadAndShareAttachment() {
        val (details, attachment) = taskWithFile("Read the minutes", "minutes.txt")
        // The tile of a .txt file opens the file screen, while the .mp4 in the video test opens
        // the video screen.
        details.binding.filesList.getChildAt(0).performClick()
        val file = next(details, AttachmentFileActivity::class.java).get()
        val texts = visibleTexts(file.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("minutes.txt", "Ann Lee")))

        file.findViewById<android.view.View>(com.obvolin.obvolin.R.id.downloadFileButton).performClick()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Request ids are probed from 0 through `requestCount` inclusive, and the first one that
        // exists is taken. `firstNotNullOf` throws if the download button queued none.
        val request = shadowOf((0L..downloads.requestCount).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(attachment["url"], request.uri.toString())
        // Fetches the queued URL with a separate client to prove that the server serves the file's
        // real content.
        val body = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(request.uri.toString()).build()).execute().use { it.body!!.string() }
        assertEquals("minutes of the meeting", body)

        file.findViewById<android.view.View>(com.obvolin.obvolin.R.id.imageShare).performClick()
        // Sharing starts a chooser that wraps the real share intent, which carries the
        // attachment's URL as its text.
        val chooser = shadowOf(file).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(attachment["url"], share.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun deleteAttachment() {
        val (details, attachment) = taskWithFile("Tidy the files", "old.txt")
        details.binding.filesList.getChildAt(0).performClick()
        val file = next(details, AttachmentFileActivity::class.java).get()
        file.findViewById<android.view.View>(com.obvolin.obvolin.R.id.imageDelete).performClick()
        // The delete button asks for confirmation first; the attachment is removed only after the
        // positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { file.isFinishing }
        waitUntil { stored(attachment["id"]) == null }
        waitUntil { details.binding.filesCount.text.toString() == "0" }
    }

    @Test
    fun openVideoClosesWhenDeletedElsewhere() {
        val (details, attachment) = taskWithFile("Watch the demo", "demo.mp4")
        details.binding.filesList.getChildAt(0).performClick()
        val video = next(details, AttachmentVideoActivity::class.java).get()
        // another client of the account deletes the video while it is open
        gql("mutation(\$i: DeleteAttachmentInput!) { deleteAttachment(input: \$i) }", mapOf("i" to mapOf("id" to attachment["id"])))
        // The video screen must close by itself once the server's deletion reaches the app.
        waitUntil { video.isFinishing }
    }
}
