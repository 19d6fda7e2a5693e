/*
 * Turns a task-status push payload into a notification the user can tap. showNotification parses
 * the JSON under key pl into TaskNotificationData and has buildMessage phrase it. It then wraps an
 * intent for TaskDetailsActivity, carrying the id from key i as extra TaskId, in a PendingIntent
 * and passes both to sendNotification.
 */
package com.obvolin.obvolin.network.notifications.task

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.ui.task.details.TaskDetailsActivity
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import javax.inject.Inject

class TaskStatusChangedNotificationHandler @Inject constructor() : NotificationHandler {

    override fun showNotification(context: Context, title: String?, data: Map<String, String>) {
        val details = Gson().fromJson(data["pl"], TaskNotificationData::class.java)
        val message = buildMessage(details)
        // The request code is this handler object's hash code, so it is the same for every
        // notification this instance builds.
        val requestId = hashCode()
        val intent = Intent(context, TaskDetailsActivity::class.java).apply {
            putExtra("TaskId", data["i"])
        }
        // FLAG_ONE_SHOT lets the PendingIntent fire only once, and FLAG_IMMUTABLE stops the
        // receiver from altering the intent; without FLAG_NO_CREATE, getActivity does not return
        // null, which the !! relies on.
        val pendingIntent = PendingIntent.getActivity(
            context, requestId, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )!!

        sendNotification(context, title ?: "", message, pendingIntent)
    }

    private fun buildMessage(data: TaskNotificationData): String {
        // Only the exact upper-case value COMPLETED gets the checkmark wording; any other status,
        // for example IN_PROGRESS, is placed verbatim into the generic sentence.
        return when (data.taskStatus) {
            "COMPLETED" -> "${data.user} ✅ completed a task"
            else -> "${data.user} changed the task status to ${data.taskStatus}"
        }
    }

    private data class TaskNotificationData(
        @SerializedName("taskStatus") val taskStatus: String,
        @SerializedName("user") val user: String,
    )
}
