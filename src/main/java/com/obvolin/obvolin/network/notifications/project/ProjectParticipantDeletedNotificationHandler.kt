/*
 * Handles a push message about a participant being removed from a project: Gson parses the "pl"
 * JSON into a three-field payload, and buildMessage picks the wording by whether the receiver was
 * the one removed before sendNotification is called.
 */
package com.obvolin.obvolin.network.notifications.project

import android.content.Context
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class ProjectParticipantDeletedNotificationHandler @Inject constructor() : NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val notificationData = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val text = buildMessage(notificationData)
        sendNotification(context, title.orEmpty(), text)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // With {"user":"Ann","you":false,"deletedUser":"Ben"} the else branch gives "Ann removed
        // Ben from the project"; when "you" is true, deletedUser is not read at all.
        return if (data.you) {
            "${data.user} removed you from the project"
        } else {
            "${data.user} removed ${data.deletedUser} from the project"
        }
    }

    private data class TaskNotificationData(
        @SerializedName("user")
        val user: String,
        @SerializedName("deletedUser")
        val deletedUser: String?,
        @SerializedName("you")
        val you: Boolean,
    )

}
