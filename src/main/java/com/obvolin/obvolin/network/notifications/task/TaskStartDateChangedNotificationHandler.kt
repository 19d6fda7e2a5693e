/*
 * Reports a task start-date change or removal as a notification that opens the task's details. The
 * "pl" JSON is parsed by Gson into TaskNotificationData. buildMessage turns the date string into a
 * relative phrase with stringToDate and PrettyTime, and sendNotification from NotificationHandler
 * posts the text with a one-shot, immutable PendingIntent.
 */
package com.obvolin.obvolin.network.notifications.task

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Locale
import javax.inject.Inject
import org.ocpsoft.prettytime.PrettyTime

class TaskStartDateChangedNotificationHandler @Inject constructor() :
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
        @SerializedName("date") val date: String?,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )

    private fun TaskNotificationData.buildMessage(): String {
        /**
         * The date string is parsed with stringToDate and converted with toDate. PrettyTime with
         * Locale.US then renders it as an English phrase relative to the current time, lowercased.
         * If date is null or stringToDate yields null, formattedDate stays null.
         */
        val formattedDate = date?.stringToDate()?.let { date ->
            PrettyTime(Locale.US).format(date.toDate()).lowercase()
        }

        /**
         * A null formattedDate, whether the date was absent or could not be parsed, is reported as
         * the start date being removed.
         */
        if (formattedDate == null) {
            return if (isRecurring) "$user removed the recurring task start date"
            else "$user removed the task start date"
        }

        /**
         * When a date is present, the relative phrase follows the emoji, so the text always
         * reflects the time at which the notification is built.
         */
        return if (isRecurring) "$user changed the recurring task start date to \uD83D\uDDD3 $formattedDate"
        else "$user changed the task start date to \uD83D\uDDD3 $formattedDate"
    }
}
