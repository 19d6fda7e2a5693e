/*
 * Shows a notification when an event is canceled. It parses the "pl" JSON and builds text naming
 * who canceled and the event's endAt time. No intent is passed, so sendNotification's default
 * applies and a tap opens MainActivity instead of the event.
 */
package com.obvolin.obvolin.network.notifications.event

import android.app.PendingIntent
import android.content.Context
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class DeleteEventNotificationHandler @Inject constructor() : NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val taskString = data["pl"]
        val taskData = Gson().fromJson(taskString, TaskNotificationData::class.java)
        val reminderMessage = buildMessage(taskData)

        // Omitting the fourth argument selects the default MainActivity intent with request code
        // 0.
        sendNotification(context, title ?: "", reminderMessage)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // Gson may leave endAt null despite the declared type
        val endAt = if (data.endAt == null) null else data.endAt.stringToDate()
        // Same format as the other handlers: 12-hour time with AM/PM, English month names.
        val scheduledDate = endAt?.let { SimpleDateFormat("hh:mm a dd MMM yyyy", Locale.US).format(it.millis) }

        // The date shown is endAt; isRecurring only picks between the two phrasings.
        return if (data.isRecurring)
            "${data.user} ❌ canceled the recurring event on $scheduledDate"
        else
            "${data.user} ❌ canceled the event on $scheduledDate"
    }

    /**
     * Only user, endAt and isRecurring are read from the payload; Gson ignores any other keys.
     */
    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("endAt") val endAt: String,
        @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
