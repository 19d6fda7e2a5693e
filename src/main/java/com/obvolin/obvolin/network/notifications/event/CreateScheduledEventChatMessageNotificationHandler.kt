/*
 * Shows a chat message notification for a scheduled event unless the message is already known on
 * the device. The "pl" JSON supplies the message id, the text and the author. The id is checked
 * against CommentsCacheHelper before anything is built, so a cached message produces neither text
 * nor a pending intent. Tapping opens EventDetailsActivity with OpenComments set.
 */
package com.obvolin.obvolin.network.notifications.event

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class CreateScheduledEventChatMessageNotificationHandler @Inject constructor(
    private val commentsCacheHelper: CommentsCacheHelper
) : NotificationHandler {
    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val taskString = data["pl"]
        val taskData = Gson().fromJson(taskString, TaskNotificationData::class.java)

        // skip messages whose comment is already in the local cache
        if (commentsCacheHelper.containsComment(taskData.mId)) return

        val reminderMessage = buildMessage(taskData)

        // The event id's hash is the request code, so each event gets its own pending intent.
        val id = data["i"].hashCode()
        val intent = Intent(context, EventDetailsActivity::class.java)
        intent.putExtra("EventId", data["i"])
        intent.putExtra("OpenComments", true)
        val pendingIntent = PendingIntent.getActivity(context, id, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        sendNotification(context, title ?: "", reminderMessage, pendingIntent)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // The result is a leading symbol, then the author, a colon and the text, e.g. host1: See
        // you there.
        return "\uD83D\uDCAC ${data.user}: ${data.message}"
    }

    /**
     * mId is the message id used for the cache check; message is nullable because the payload may
     * omit it.
     */
    private data class TaskNotificationData(
        @SerializedName("mId") val mId: String,
        @SerializedName("message") val message: String?,
        @SerializedName("user") val user: String,
    )
}
