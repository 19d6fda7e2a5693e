/*
 * Reports a task due-date change or removal as a notification that opens TaskDetailsActivity for
 * the id under "i". Gson parses the "pl" JSON into TaskNotificationData, buildMessage chooses the
 * text, and the inherited sendNotification posts it with a one-shot, immutable PendingIntent.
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

class TaskEndDateChangedNotificationHandler @Inject constructor() : NotificationHandler {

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
        @SerializedName("oldDate") val oldDate: String?,
        @SerializedName("newDate") val newDate: String?,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )

    private fun TaskNotificationData.buildMessage(): String {
        /**
         * A null or empty newDate is read as the due date being removed, and only then does
         * isRecurring matter. A non-empty newDate is put into the text as received. For example,
         * newDate "2/3" gives "X changed the task due date to 2/3" followed by the emoji.
         */
        return if (!newDate.isNullOrEmpty()) "$user changed the task due date to $newDate \uD83D\uDDD3\uFE0F"
        else if (isRecurring) "$user removed the recurring task due date \uD83D\uDDD3"
        else "$user removed the task due date \uD83D\uDDD3"
    }
}
