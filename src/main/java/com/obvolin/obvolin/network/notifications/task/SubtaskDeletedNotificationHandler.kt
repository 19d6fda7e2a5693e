/*
 * Turns a subtask-deleted push payload into a notification that opens the task's details screen.
 * showNotification parses the JSON string stored under "pl" into TaskNotificationData and builds
 * the text with buildMessage. It then wraps an intent, carrying the "i" value as the "TaskId"
 * extra, in a PendingIntent and passes it on to sendNotification, which comes from
 * NotificationHandler.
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

class SubtaskDeletedNotificationHandler @Inject constructor() :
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

        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE keeps its intent
        // from being altered by whoever sends it.
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val contentIntent =
            PendingIntent.getActivity(context, hashCode(), notificationIntent, flags)

        // A missing title is sent as an empty string rather than null.
        sendNotification(context, title ?: "", message, contentIntent)
    }

    /**
     * Gson fills these fields from the "pl" JSON by the names given in SerializedName.
     */
    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("subtask") val subtask: String?,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )

    private fun TaskNotificationData.buildMessage(): String {
        return if (isRecurring) {
            "$user deleted a subtask: $subtask"
        } else {
            "$user deleted a subtask: $subtask"
        }
    }
}
