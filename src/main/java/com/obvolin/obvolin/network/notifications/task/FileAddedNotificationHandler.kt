/*
 * Announces a file upload on a task, and a tap opens TaskDetailsActivity for the "i" task id.
 * showNotification decodes the "pl" JSON into user and filename and formats them in buildMessage.
 * It wraps the intent in a one-shot immutable PendingIntent and hands everything to
 * sendNotification.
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

class FileAddedNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val messagePayload = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(messagePayload)

        // The request code is this handler object's hash, not taken from the payload, so it stays
        // the same across tasks.
        val notificationId = this.hashCode()
        val intent = Intent(context, TaskDetailsActivity::class.java)
        intent.putExtra("TaskId", data["i"])
        val pendingIntent = PendingIntent.getActivity(context,
                notificationId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        sendNotification(
                context, title ?: "", message, pendingIntent
        )
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // Example: user Ann and filename plan.pdf give "Ann uploaded a file: plan.pdf".
        return data.user + " uploaded a file: " + data.filename
    }

    private data class TaskNotificationData(
            @SerializedName("user") val user: String,
            @SerializedName("filename") val filename: String
    )
}
