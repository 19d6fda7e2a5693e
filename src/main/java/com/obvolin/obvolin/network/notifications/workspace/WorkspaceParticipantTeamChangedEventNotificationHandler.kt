/*
 * Turns a push message about a workspace participant changing teams into a notification.
 * showNotification parses the JSON under the "pl" key into the private payload class. buildMessage
 * picks the wording, and the text goes to sendNotification, with an empty title when none is
 * supplied.
 */
package com.obvolin.obvolin.network.notifications.workspace

import android.app.PendingIntent
import android.content.Context
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class WorkspaceParticipantTeamChangedEventNotificationHandler @Inject constructor(): NotificationHandler {

    override fun sendNotification(context: Context, title: String, text: String, intent: PendingIntent) {
        super.sendNotification(context, title, text, intent)
    }

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val payload = Gson().fromJson(data["pl"], TaskNotificationData::class.java).let {
            buildMessage(it)
        }
        sendNotification(context,
            title ?: "",
            payload
        )
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // When you is true the recipient is the moved participant, so user is left out of the
        // text.
        return if (data.you) {
            "${data.sender} transferred you to another team"
        } else {
            "${data.sender} transferred ${data.user} to your team"
        }
    }

    private data class TaskNotificationData(
        @SerializedName("sender") val sender: String,
        @SerializedName("user") val user: String,
        @SerializedName("you") val you: Boolean,
    )
}
