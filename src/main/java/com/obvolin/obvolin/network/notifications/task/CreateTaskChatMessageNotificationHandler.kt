/*
 * Turns a pushed task chat message into a notification that opens the task's details with its
 * comments shown. showNotification decodes the JSON under the "pl" key and stops if the comment id
 * is already cached locally. Otherwise it builds the text and points a one-shot immutable
 * PendingIntent at TaskDetailsActivity for the "i" task id, then passes both to sendNotification.
 */
package com.obvolin.obvolin.network.notifications.task

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class CreateTaskChatMessageNotificationHandler @Inject constructor(
        private val commentsCacheHelper: CommentsCacheHelper
) : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val messagePayload = Gson().fromJson(data["pl"], TaskNotificationData::class.java)

        // Comments already present in the local cache need no notification
        if (commentsCacheHelper.containsComment(messagePayload.mId)) {
            return
        }

        val message = buildMessage(messagePayload)

        // This is the PendingIntent request code. It is the task id's hash, so each task
        // gets its own pending intent.
        val notificationId = data["i"].hashCode()
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", data["i"])
        intent.putExtra("OpenComments", true)
        val pendingIntent = PendingIntent.getActivity(context,
                notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        sendNotification(
                context, title ?: "", message, pendingIntent
        )
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // The message is a fixed escaped prefix followed by sender and text, e.g. user Ann with
        // message Hi gives the prefix plus "Ann: Hi"; a null message is rendered as the text null.
        return "\uD83D\uDCAC " + data.user + ": " + data.message
    }

    private data class TaskNotificationData(
            @SerializedName("mId") val mId: String,
            @SerializedName("message") val message: String?,
            @SerializedName("user") val user: String
    )
}
