/*
 * Shows a notification without any tap action, saying that someone was removed from an
 * Organization. The JSON under key pl is parsed into TaskNotificationData, and buildMessage writes
 * the sentence, which goes to sendNotification without a PendingIntent.
 */
package com.obvolin.obvolin.network.notifications.workspace

import android.content.Context

import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class WorkspaceParticipantDeletedEventNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val details = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(details)

        sendNotification(context, title ?: "", message)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // When you is true the recipient is the one removed, so the user field is left out of the
        // text.
        return if (data.you) "${data.sender} removed you from the Organization"
        else {
            "${data.sender} removed ${data.user} from the Organization"
        }
    }

    private data class TaskNotificationData(
        @SerializedName("user") val user: String,
        @SerializedName("sender") val sender: String,
        @SerializedName("you") val you: Boolean,
    )
}
