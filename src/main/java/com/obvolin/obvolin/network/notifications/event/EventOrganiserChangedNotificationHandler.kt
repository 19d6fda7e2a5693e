/*
 * Announces a change of event owner and links to the event's details screen. Gson decodes the "pl"
 * JSON into TaskNotificationData, and buildMessage picks one of four sentences from the you and
 * isRecurring flags. The text goes to sendNotification with a PendingIntent for
 * EventDetailsActivity that carries the "i" value as "EventId".
 */
package com.obvolin.obvolin.network.notifications.event

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.ui.event.details.EventDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject

class EventOrganiserChangedNotificationHandler @Inject constructor() : NotificationHandler {
  override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
    val gson = Gson()

    val notificationData = gson.fromJson(data["pl"], TaskNotificationData::class.java)
    val placeholderContent = buildMessage(notificationData)
    val messageId = this.hashCode()

    val resultIntent = Intent(context, EventDetailsActivity::class.java)
    resultIntent.putExtra("EventId", data["i"])

    val resultPendingIntent = PendingIntent.getActivity(
      context,
      messageId,
      resultIntent,
      PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )

    sendNotification(context, title ?: "", placeholderContent, resultPendingIntent!!)
  }

  private fun buildMessage(data: TaskNotificationData): String {
    // When you is true, the wording addresses the reader as the new owner, e.g. you=true and
    // isRecurring=false give "<user> made you the event owner" followed by the escaped symbol.
    return if (data.you) {
      if (data.isRecurring) {
        "${data.user} made you the recurring event owner \uD83D\uDC8E"
      } else {
        "${data.user} made you the event owner \uD83D\uDC8E"
      }
    } else {
      // Otherwise the owner is reported as changed, and the sentence ends in a different escaped
      // symbol.
      if (data.isRecurring) {
        "${data.user} changed the recurring event owner \uD83C\uDF88"
      } else {
        "${data.user} changed the event owner \uD83C\uDF88"
      }
    }
  }

  private data class TaskNotificationData(
    @SerializedName("user")
    val user: String,

    @SerializedName("you")
    val you: Boolean,

    @SerializedName("isRecurring")
    val isRecurring: Boolean,
  )
}
