/*
 * Posts a plain notification with no tap action, announcing that a user deleted a task. The "pl"
 * JSON payload supplies the user name and the recurring flag, buildMessage picks the sentence, and
 * sendNotification is called without a PendingIntent.
 */
package com.obvolin.obvolin.network.notifications.task

import android.content.Context
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class DeleteTaskNotificationHandler @Inject constructor() : NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val messagePayload = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(messagePayload)
        sendNotification(
                context, title ?: "", message
        )
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // The two texts differ in wording and in their trailing escaped characters; a missing
        // isRecurring parses as false.
        return if (data.isRecurring) {
            data.user + " deleted a recurring task \uD83D\uDDD1"
        } else {
            data.user + " deleted a task \uD83D\uDDD1\uFE0F"
        }
    }


    private data class TaskNotificationData(
            @SerializedName("user") val user: String,
            @SerializedName("isRecurring") val isRecurring: Boolean
    )
}
