/*
 * Builds the notification shown when a task's assignee changes, and tapping it opens
 * TaskDetailsActivity for the task id found under "i". The "pl" JSON is parsed by Gson into
 * TaskNotificationData. buildMessage turns that into one of four texts, and the result goes with a
 * one-shot, immutable PendingIntent to the inherited sendNotification.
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

class TaskAssigneeChangedNotificationHandler @Inject constructor() :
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

    /**
     * The flag "you" tells whether the receiving user is the new assignee, and when it is true the
     * assignee name is not used.
     */
    private data class TaskNotificationData(
        @SerializedName("assignee") val assignee: String?,
        @SerializedName("user") val user: String,
        @SerializedName("you") val you: Boolean,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )

    private fun TaskNotificationData.buildMessage(): String {
        /**
         * The text is picked first by "you", then by isRecurring. For example, with you=false,
         * isRecurring=true, user "X" and assignee "Y", the result is "☑️ X assigned a recurring
         * task to Y".
         */
        return if (you) {
            if (isRecurring) "☑️ $user assigned a recurring task to you"
            else "☑️ $user assigned a task to you"
        } else {
            if (isRecurring) "☑️ $user assigned a recurring task to $assignee"
            else "☑️ $user assigned a task to $assignee"
        }
    }
}
