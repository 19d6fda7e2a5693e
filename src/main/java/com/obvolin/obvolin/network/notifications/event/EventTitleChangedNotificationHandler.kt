/*
 * Notifies that an event was renamed and opens its details screen on tap. showNotification decodes
 * the "pl" JSON into TaskNotificationData with Gson, and buildMessage picks the recurring or
 * single-event wording. An EventDetailsActivity intent with the "i" value as "EventId" is wrapped
 * in a one-shot, immutable PendingIntent and passed to sendNotification. The intent's request code
 * is this instance's hash code.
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

class EventTitleChangedNotificationHandler @Inject constructor() : NotificationHandler {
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

    // A null title is passed on as an empty string.
    sendNotification(context, title ?: "", placeholderContent, resultPendingIntent!!)
  }

  private fun buildMessage(data: TaskNotificationData): String {
    return if (data.isRecurring) {
      "${data.user} changed the recurring event name"
    } else {
      "${data.user} changed the event name"
    }
  }

  /**
   * The new title is decoded, but the message names only the user and whether the event recurs.
   */
  private data class TaskNotificationData(
    @SerializedName("user")
    val user: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("isRecurring")
    val isRecurring: Boolean
  )
}
