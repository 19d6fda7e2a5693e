/*
 * Builds the notification telling the user that a task was renamed. The JSON under key pl is
 * parsed into TaskNotificationData, and buildMessage picks its wording from the recurring flag. A
 * one-shot immutable PendingIntent opens TaskDetailsActivity with the id from key i as extra
 * TaskId, and sendNotification receives the title, message and intent.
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

class TaskTitleChangedNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val details = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(details)
        // This handler instance's hash code serves as the PendingIntent request code; the TaskId
        // extra plays no part in how the system matches PendingIntents.
        val requestId = hashCode()
        val intent = Intent(context, TaskDetailsActivity::class.java).apply {
            putExtra("TaskId", data["i"])
        }
        val pendingIntent = PendingIntent.getActivity(
            context, requestId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )!!

        // A missing title is replaced with an empty string rather than passed on as null.
        sendNotification(context, title ?: "", message, pendingIntent)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // isRecurring true inserts the word recurring; false gives the plain wording, and only the
        // user's name is interpolated.
        return if (data.isRecurring) {
            "${data.user} changed the recurring task name"
        } else "${data.user} changed the task name"
    }

    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("title") val title: String,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
