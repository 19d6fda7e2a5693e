/*
 * Shows an invitation notification for a newly created event. The JSON under the "pl" key is
 * parsed into TaskNotificationData, and buildMessage turns it into text naming the inviter and the
 * start time. A tap opens EventDetailsActivity for the event id found under "i", posted through
 * the interface's sendNotification.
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

class CreateEventNotificationHandler @Inject constructor() : NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val taskString = data["pl"]
        val taskData = Gson().fromJson(taskString, TaskNotificationData::class.java)
        val reminderMessage = buildMessage(taskData)

        // The request code comes from this handler instance's hash, not from the event id.
        val id = this.hashCode()
        val intent = Intent(context, EventDetailsActivity::class.java)
        intent.putExtra("EventId", data["i"])
        val pendingIntent = PendingIntent.getActivity(context, id, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        sendNotification(context, title ?: "", reminderMessage, pendingIntent)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // A missing startAt stays null and is never parsed, so the ?.let below also gives null for
        // scheduledDate.
        val startAt = if (data.startAt == null) null else data.startAt.stringToDate()
        // Time uses a 12-hour clock with AM/PM in the device time zone, so 14:05 shows as
        // 02:05 PM. Locale.US keeps month names in English.
        val scheduledDate = startAt?.let { SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.US).format(it.millis) }

        // isRecurring only changes the wording; both branches embed the same formatted start time.
        return if (data.isRecurring)
            "\uD83D\uDDD3 ${data.user} invited you to the recurring event on $scheduledDate"
        else
            "\uD83D\uDDD3 ${data.user} invited you to the event on $scheduledDate"
    }

    private data class TaskNotificationData(
        @SerializedName("startAt") val startAt: String?,
        @SerializedName("endAt") val endAt: String?,
        @SerializedName("user") val user: String,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
