/*
 * Shows a notification without any tap action, saying that a user joined the recipient's
 * Organization. The user name from the JSON under key pl fills a fixed sentence, which is passed
 * to sendNotification with only the context and the title, or an empty title when it is null.
 */
package com.obvolin.obvolin.network.notifications.workspace

import android.content.Context

import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class WorkspaceParticipantInviteAcceptedEventNotificationHandler @Inject constructor() :
    NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val details = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(details)

        sendNotification(context, title ?: "", message)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // Only the user field is read; Gson skips any other keys in the payload.
        return "${data.user} joined your Organization"
    }

    private data class TaskNotificationData(
        @SerializedName("user") val user: String
    )
}
