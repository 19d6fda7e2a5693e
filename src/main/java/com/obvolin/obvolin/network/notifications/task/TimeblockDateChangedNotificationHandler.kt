/*
 * Builds the notification sent when a time block gets a new date or is taken off the schedule. The
 * JSON under key pl becomes TaskNotificationData. buildMessage turns its optional date string into
 * a readable day through stringToDate and SimpleDateFormat. The text goes to sendNotification with
 * a one-shot immutable PendingIntent that opens TaskDetailsActivity on the task id from key i.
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

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class TimeblockDateChangedNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val details = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(details)
        val requestId = hashCode()
        val intent = Intent(context, TaskDetailsActivity::class.java).apply {
            putExtra("TaskId", data["i"])
        }
        val pendingIntent = PendingIntent.getActivity(
            context, requestId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )!!

        sendNotification(context, title ?: "", message, pendingIntent)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // A null date skips both parsing and formatting, leaving stringTimeBlockDate null.
        val timeblockDate = data.date?.stringToDate()
        val stringTimeBlockDate = timeblockDate?.let {
            // Locale.US keeps the month abbreviation in English on any device; the pattern gives a
            // two-digit day, a three-letter month and a four-digit year, separated by spaces.
            SimpleDateFormat("dd MMM yyyy", Locale.US)
                .format(it.millis)
        }
        // The branch depends on the raw date string, not on the parsed value: null means the block
        // went to the waiting list.
        return when (data.date) {
            null -> "${data.user} moved the time block to the waiting list"
            else -> "${data.user} rescheduled the time block to $stringTimeBlockDate"
        }
    }

    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("date") val date: String?
    )
}
