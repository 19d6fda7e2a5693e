/*
 * Builds a notification saying an event's description changed, which opens that event's details
 * screen when tapped. showNotification decodes the JSON string under "pl" with Gson, and
 * buildMessage picks the wording from the recurring flag. An EventDetailsActivity intent is
 * wrapped in a one-shot, immutable PendingIntent, then title, text and intent go to
 * sendNotification from NotificationHandler.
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

class EventDescriptionChangedNotificationHandler @Inject constructor() : NotificationHandler {
  override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
    val gson = Gson()

    val notificationData = gson.fromJson(data["pl"], TaskNotificationData::class.java)
    val placeholderContent = buildMessage(notificationData)
    val messageId = this.hashCode()

    val resultIntent = Intent(context, EventDetailsActivity::class.java)
    // The "i" value becomes the "EventId" extra that the details screen receives.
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
    return if (data.isRecurring) {
      "${data.user} changed the recurring event description"
    } else {
      "${data.user} changed the event description"
    }
  }

  /**
   * The "description" key maps onto title, but only user and isRecurring reach the message.
   */
  private data class TaskNotificationData(
    @SerializedName("user")
    val user: String,

    @SerializedName("description")
    val title: String,

    @SerializedName("isRecurring")
    val isRecurring: Boolean
  )
}
