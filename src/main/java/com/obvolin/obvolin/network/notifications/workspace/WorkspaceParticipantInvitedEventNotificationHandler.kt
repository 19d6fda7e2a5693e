/*
 * Tells the recipient, with no tap action, that someone invited them to an Organization. The user
 * field of the JSON under key pl is parsed, placed into a fixed sentence and sent through
 * sendNotification, with a null title replaced by an empty string.
 */
package com.obvolin.obvolin.network.notifications.workspace

import android.content.Context

import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class WorkspaceParticipantInvitedEventNotificationHandler @Inject constructor() :
    NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val details = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(details)

        sendNotification(context, title ?: "", message)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // Here user is the person who sent the invitation, not the recipient, whom the text calls
        // you.
        return "${data.user} invited you to join the Organization"
    }

    private data class TaskNotificationData(
        @SerializedName("user") val user: String
    )
}
