/*
 * Produces a reminder notification stating when an event starts, with no tap intent. Gson reads
 * the "pl" JSON as an untyped Map, and stringToDate parses its "startAt" value. The text joins a
 * relative phrase from PrettyTime with a clock time and goes to the three-argument
 * sendNotification.
 */
package com.obvolin.obvolin.network.notifications.event

import android.content.Context
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.google.gson.Gson
import org.ocpsoft.prettytime.PrettyTime
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class EventReminderNotificationHandler @Inject constructor() : NotificationHandler {
  override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
    val gson = Gson()

    val notificationData = gson.fromJson(data["pl"], Map::class.java)
    val placeholderContent = parseScheduledEventReminder(notificationData)

    sendNotification(context, title ?: "", placeholderContent)
  }

  private fun parseScheduledEventReminder(data: Map<*, *>): String {
    val time = data["startAt"].toString().stringToDate()!!
    // 12-hour clock with AM/PM, so 14:05 prints "02:05 PM".
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
    val formattedTime = timeFormat.format(time.toDate())

    val p = PrettyTime(Locale.US)
    // PrettyTime yields a relative phrase such as "2 hours from now", and lowercasing keeps it
    // mid-sentence, so the text reads "Starts 2 hours from now at 02:05 PM" plus the symbol.
    val formattedDate = p.format(time.toDate()).lowercase(Locale.ROOT)

    return "Starts $formattedDate at $formattedTime \u23F0"
  }
}
