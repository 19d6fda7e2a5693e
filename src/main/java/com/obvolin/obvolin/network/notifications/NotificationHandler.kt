/*
 * Defines what an event notification handler does. Each handler's showNotification turns a push
 * payload map into a message. The shared default sendNotification builds the notification on the
 * "Obvolin Messages" channel, registers that channel, and posts the notification. A handler
 * therefore only supplies the title, the body and, if it wants one, a tap target.
 */
package com.obvolin.obvolin.network.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.obvolin.obvolin.R
import com.obvolin.obvolin.ui.MainActivity

interface NotificationHandler {
    fun showNotification(context: Context, title: String?, data: Map<String, String>)

    /**
     * If no intent is passed, a tap opens MainActivity with request code 0, and FLAG_ONE_SHOT lets
     * that intent fire only once. The default can use context because Kotlin defaults may read
     * earlier parameters.
     */
    fun sendNotification(
        context: Context,
        messageTitle: String,
        messageBody: String,
        intent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            },
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    ) {
        val channelId = "Obvolin Messages"
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(messageTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(intent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed
        val channel = NotificationChannel(
            channelId,
            "Obvolin notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        // Creating a channel whose id already exists keeps the existing channel's settings, so
        // this step can run on every call.
        notificationManager.createNotificationChannel(channel)

        // Every notification is posted under id 0, so a new one replaces the one currently shown.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
