/*
 * Handles a push message about a change of project owner: the JSON string under the "pl" key is
 * parsed by Gson into a one-field payload, turned into a sentence and passed on to
 * sendNotification.
 */
package com.obvolin.obvolin.network.notifications.project

import android.content.Context
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class ProjectChangeOwnerNotificationHandler @Inject constructor(): NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val notificationData = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val text = buildMessage(notificationData)
        // A null title is replaced by an empty string before sending, so the text is never paired
        // with a null title.
        sendNotification(context, title.orEmpty(), text)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        return "${data.user} made you the project owner"
    }

    private data class TaskNotificationData(
        @SerializedName("user")
        val user: String,
    )

}
