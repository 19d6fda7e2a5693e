/*
 * Builds and posts the notification for a newly assigned task; tapping it opens
 * TaskDetailsActivity for the "i" task id. showNotification decodes the "pl" JSON payload and
 * composes the sentence in buildMessage. It then attaches a one-shot immutable PendingIntent and
 * delegates to sendNotification.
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

class CreateTaskNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val messagePayload = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(messagePayload)

        // The request code comes from this handler object rather than the payload, so it is the
        // same for every notification this instance posts.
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
        var message = "\u2611\uFE0F " + data.user + " assigned a new task"

        // A recurring task replaces the opening wording, and Gson leaves a missing isRecurring or
        // you flag as false.
        if (data.isRecurring) {
            message = "\u2611\uFE0F " + data.user + " assigned a recurring task"
        }

        // The assignee is named only when it is not the current user; otherwise the next branch
        // appends "to you". Example: user Bob, assignee Ann, you false and spaceName Ops give "...
        // Bob assigned a new task to Ann in Ops".
        if (!data.assignee.isNullOrEmpty() && !data.you) {
            message += " to ${data.assignee}"
        }

        if (data.you) {
            message += " to you"
        }

        if (!data.spaceName.isNullOrEmpty()) {
            message += " in ${data.spaceName}"
        }

        return message
    }

    /**
     * Gson fills these fields directly, so a missing assignee or spaceName stays null and the
     * isNullOrEmpty checks skip it.
     */
    private data class TaskNotificationData(
            @SerializedName("assignee") val assignee: String?,
            @SerializedName("spaceName") val spaceName: String?,
            @SerializedName("user") val user: String,
            @SerializedName("you") val you: Boolean,
            @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
