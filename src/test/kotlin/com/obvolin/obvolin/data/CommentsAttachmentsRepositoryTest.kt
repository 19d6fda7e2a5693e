package com.obvolin.obvolin.data

import android.net.Uri
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadTarget
import com.norvino.smartsky.data.downloads.DownloadTask
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.CommentsRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.type.AttachmentReferenceType
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.ui.comments.CommentListItem
import com.obvolin.obvolin.ui.comments.CommentsViewModel
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Comments and attachments of a task: CommentsRepository, the app's UploadRepository and AttachmentRepository. */
@RunWith(RobolectricTestRunner::class)
class CommentsAttachmentsRepositoryTest : DataTest() {
    @Test
    fun commentComesBackWhenTheTasksCommentsAreLoaded() {
        openMain()
        val comments = joined<CommentsRepository>(viewModel<CommentsViewModel>())
        val id = createTask("Review the draft")

        comments.loadComments(id, ChatMessageReferenceKind.Task).await()
        comments.createChatMessage(id, ChatMessageReferenceKind.Task, "Looks good", null).await()
        // Loaded again from the server.
        comments.resetComments()
        comments.loadComments(id, ChatMessageReferenceKind.Task).await()

        val shown = comments.observeComments().awaitFirst { d -> d.content.orEmpty().any { it is CommentListItem.MyTextMessage } }
        assertEquals(listOf("Looks good"), shown.content!!.filterIsInstance<CommentListItem.MyTextMessage>().map { it.text })
    }

    @Test
    fun uploadedFileBecomesTheTasksAttachmentUntilDeleted() {
        openMain()
        val details = viewModel<TaskDetailsViewModel>()
        val tasks = joined<TaskRepository>(details)
        val attachments = joined<AttachmentRepository>(details)
        val id = createTask("Send the invoice")
        val file = File.createTempFile("invoice", ".txt").apply { writeText("Invoice 42"); deleteOnExit() }
        val upload = ObjectId.get().toHexString()

        app.uploadRepository.download(DownloadTask(DownloadInfo(upload, listOf(DownloadTarget.UrlFile(
            upload, "invoice.txt", Uri.fromFile(file), file.length(), false, AttachmentReferenceType.Task, id)))))

        val attached = tasks.getTask(id).awaitFirst { it.data?.task?.taskF?.attachments.orEmpty().isNotEmpty() }
            .data!!.task!!.taskF.attachments.single().attachmentF
        assertEquals("invoice.txt", attached.name)
        assertEquals("Invoice 42", okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(attached.url).build()).execute().body!!.string())

        attachments.deleteAttachment(attached.id).await()
        tasks.getTask(id).awaitFirst { !it.isFromCache && it.data!!.task!!.taskF.attachments.isEmpty() }
    }
}
