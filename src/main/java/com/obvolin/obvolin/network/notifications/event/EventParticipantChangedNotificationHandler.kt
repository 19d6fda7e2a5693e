/*
 * Tells the user that someone answered their event invitation, and opens the event's details on
 * tap. Gson decodes the "pl" JSON into TaskNotificationData, and buildMessage splices its strings
 * into a sentence. An EventDetailsActivity intent carrying the "i" value as "EventId" is wrapped
 * in a one-shot, immutable PendingIntent for sendNotification.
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

class EventParticipantChangedNotificationHandler @Inject constructor() : NotificationHandler {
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
    // eventStatus is inserted verbatim as the verb, so status "accepted" from user "A" reads "A
    // accepted your invitation".
    return "${data.user} ${data.eventStatus} your invitation"
  }

  private data class TaskNotificationData(
    @SerializedName("user")
    val user: String,

    @SerializedName("eventStatus")
    val eventStatus: String,
  )
}
