/*
 * Shows a notification when an event is rescheduled. The "pl" JSON gives the user, two timestamps
 * and the recurring flag. buildMessage formats both timestamps the same way, and sendNotification
 * posts the text with EventDetailsActivity as the tap target for the event under "i".
 */
package com.obvolin.obvolin.network.notifications.event

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class EventDateChangedNotificationHandler @Inject constructor() : NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val taskString = data["pl"]
        val taskData = Gson().fromJson(taskString, TaskNotificationData::class.java)
        val reminderMessage = buildMessage(taskData)

        // As in the creation handler, the request code is this instance's hash.
        val id = this.hashCode()
        val intent = Intent(context, EventDetailsActivity::class.java)
        intent.putExtra("EventId", data["i"])
        val pendingIntent = PendingIntent.getActivity(context, id, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        sendNotification(context, title ?: "", reminderMessage, pendingIntent)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // Both fields are parsed without checking for null first; if a parse result is null, ?.let
        // leaves the matching formatted date null.
        val startTime = data.startAt.stringToDate()
        val startScheduledDate = startTime?.let { SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.US).format(it.millis) }

        val endTime = data.endAt.stringToDate()
        // A new SimpleDateFormat is made for each date, so each message uses two separate
        // formatter instances.
        val endScheduledDate = endTime?.let { SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.US).format(it.millis) }

        // The text reads "<user> rescheduled the event on <startAt> to <endAt>", with both dates
        // in "hh:mm a dd MMM yyyy".
        return if (data.isRecurring)
            "${data.user} \uD83D\uDD53 rescheduled the recurring event on $startScheduledDate to $endScheduledDate"
        else
            "${data.user} \uD83D\uDD53 rescheduled the event on $startScheduledDate to $endScheduledDate"
    }

    /**
     * startAt supplies the "on" date and endAt the "to" date in the message; Gson maps each field
     * by its key.
     */
    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("startAt") val startAt: String,
        @SerializedName("endAt") val endAt: String,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
