/*
 * Shows a notification that a user changed an event's location, opening that event's details when
 * tapped. Gson decodes the "pl" JSON into TaskNotificationData and buildMessage formats it. An
 * EventDetailsActivity intent keyed by the "i" value is wrapped in a PendingIntent whose request
 * code is this instance's hash code.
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

class EventLocationChangedNotificationHandler @Inject constructor() : NotificationHandler {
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
    // The location goes on a second line: user "A" and location "Hall 2" give "A changed", the
    // escaped symbol, "location:", a newline, then "Hall 2".
    return "${data.user} changed \uD83D\uDCCD location:\n${data.location}"
  }

  private data class TaskNotificationData(
    @SerializedName("user")
    val user: String,

    @SerializedName("location")
    val location: String,
  )
}
