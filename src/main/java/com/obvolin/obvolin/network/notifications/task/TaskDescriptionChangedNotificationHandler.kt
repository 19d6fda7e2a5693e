/*
 * Shows a notification when a task's description changes, and tapping it opens the details screen
 * for the task id under "i". The "pl" payload is parsed with Gson into TaskNotificationData. The
 * message is built from the user and the recurring flag, then sent through the inherited
 * sendNotification with a one-shot, immutable PendingIntent.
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

class TaskDescriptionChangedNotificationHandler @Inject constructor() :
    NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val parsedData = Gson().fromJson(
            data["pl"],
            TaskNotificationData::class.java
        )

        val message = parsedData.buildMessage()

        val notificationIntent =
            Intent(context, TaskDetailsActivity::class.java).apply {
                putExtra("TaskId", data["i"])
            }

        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val contentIntent =
            PendingIntent.getActivity(context, hashCode(), notificationIntent, flags)

        sendNotification(context, title ?: "", message, contentIntent)
    }

    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("description") val description: String,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )

    /**
     * Only isRecurring picks the wording. For example, user "X" on a recurring task gives "X
     * changed the recurring task description".
     */
    private fun TaskNotificationData.buildMessage(): String =
        if (isRecurring) "$user changed the recurring task description"
        else "$user changed the task description"
}
