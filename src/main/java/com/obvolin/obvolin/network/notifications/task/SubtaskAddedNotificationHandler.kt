/*
 * Notifies that a subtask was added to a task, and a tap opens TaskDetailsActivity for the "i"
 * task id. The "pl" JSON payload is decoded into user, subtask and a recurring flag. buildMessage
 * formats the text, and the text goes to sendNotification with a one-shot immutable PendingIntent.
 */
package com.obvolin.obvolin.network.notifications.task

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class SubtaskAddedNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val messagePayload = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(messagePayload)

        // The request code comes from this handler's own hash, so it does not change with the task
        // id.
        val notificationId = this.hashCode()
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", data["i"])
        val pendingIntent = PendingIntent.getActivity(context,
                notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        sendNotification(
                context, title ?: "", message, pendingIntent
        )
    }

    /**
     * A null subtask title is rendered as the text null by string concatenation, e.g. "Ann added a
     * subtask: null".
     */
    private fun buildMessage(data: TaskNotificationData): String {
        return if (data.isRecurring) {
            data.user + " added a subtask: " + data.subtask
        } else {
            data.user + " added a subtask: " + data.subtask
        }
    }

    private data class TaskNotificationData(
            @SerializedName("user") val user: String,
            @SerializedName("subtask") val subtask: String?,
            @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
