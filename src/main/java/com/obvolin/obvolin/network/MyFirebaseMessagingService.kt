/*
 * Receives Firebase Cloud Messaging pushes and turns data messages into app notifications by
 * choosing one injected handler from the data map's "t" key. Hilt fills every handler field and
 * the login repository before any callback touches them. Each data message takes the same path: it
 * is logged, its type is matched to a handler, and that handler gets this service as the context,
 * the "title" value and the whole map. Messages that carry only a notification payload are logged
 * and go no further. Token refreshes go to the login repository so the backend can reach this
 * device.
 */
package com.obvolin.obvolin.network

import android.util.Log
import com.obvolin.obvolin.network.notifications.NotificationHandler
import com.obvolin.obvolin.network.notifications.event.CreateEventNotificationHandler
import com.obvolin.obvolin.network.notifications.event.CreateScheduledEventChatMessageNotificationHandler
import com.obvolin.obvolin.network.notifications.event.DeleteEventNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventDateChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventDescriptionChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventLocationChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventOrganiserChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventParticipantChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventReminderNotificationHandler
import com.obvolin.obvolin.network.notifications.event.EventTitleChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.project.ProjectChangeOwnerNotificationHandler
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantAddedNotificationHandler
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantDeletedNotificationHandler
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantInviteAcceptedNotificationHandler
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantInviteDeclinedNotificationHandler
import com.obvolin.obvolin.network.notifications.project.ProjectParticipantInvitedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.CreateTaskChatMessageNotificationHandler
import com.obvolin.obvolin.network.notifications.task.CreateTaskNotificationHandler
import com.obvolin.obvolin.network.notifications.task.DeleteTaskNotificationHandler
import com.obvolin.obvolin.network.notifications.task.FileAddedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.SubtaskAddedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.SubtaskDeletedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TaskAssigneeChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TaskDescriptionChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TaskEndDateChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TaskStartDateChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TaskStatusChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TaskTitleChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.task.TimeblockDateChangedNotificationHandler
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantDeletedEventNotificationHandler
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantInviteAcceptedEventNotificationHandler
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantInviteDeclinedEventNotificationHandler
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantInvitedEventNotificationHandler
import com.obvolin.obvolin.network.notifications.workspace.WorkspaceParticipantTeamChangedEventNotificationHandler
import com.obvolin.obvolin.ui.login.data.LoginRepository
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    companion object {
        /**
         * Single log tag shared by every Log.d call in this service.
         */
        private const val TAG = "MyFirebaseMsgService"
    }

    val gson = Gson()

    /**
     * Used only by sendRegistrationToServer to send a refreshed FCM token to the backend.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Each handler field from here down is chosen by exactly one "t" value in onMessageReceived,
     * and nothing else in this class uses them. A new message type therefore needs both a field
     * here and a branch in the when expression.
     */
    @Inject
    lateinit var subtaskDeletedNotificationHandler: SubtaskDeletedNotificationHandler

    @Inject
    lateinit var subtaskAddedNotificationHandler: SubtaskAddedNotificationHandler

    /**
     * Despite its name, this handler serves the "TASK_CREATED" type.
     */
    @Inject
    lateinit var createTaskReminderHandler: CreateTaskNotificationHandler

    @Inject
    lateinit var createEventNotificationHandler: CreateEventNotificationHandler

    @Inject
    lateinit var deleteTaskNotificationHandler: DeleteTaskNotificationHandler

    @Inject
    lateinit var deleteEventNotificationHandler: DeleteEventNotificationHandler

    @Inject
    lateinit var taskTitleChangedNotificationHandler: TaskTitleChangedNotificationHandler

    @Inject
    lateinit var eventTitleChangedNotificationHandler: EventTitleChangedNotificationHandler

    @Inject
    lateinit var timeblockDateChangedNotificationHandler: TimeblockDateChangedNotificationHandler

    @Inject
    lateinit var taskDescriptionChangedNotificationHandler: TaskDescriptionChangedNotificationHandler

    @Inject
    lateinit var eventDescriptionChangedNotificationHandler: EventDescriptionChangedNotificationHandler

    @Inject
    lateinit var fileAddedNotificationHandler: FileAddedNotificationHandler

    @Inject
    lateinit var taskAssigneeChangedNotificationHandler: TaskAssigneeChangedNotificationHandler

    @Inject
    lateinit var taskStatusChangedNotificationHandler: TaskStatusChangedNotificationHandler

    @Inject
    lateinit var taskStartDateChangedNotificationHandler: TaskStartDateChangedNotificationHandler

    @Inject
    lateinit var taskEndDateChangedNotificationHandler: TaskEndDateChangedNotificationHandler

    @Inject
    lateinit var eventDateChangedNotificationHandler: EventDateChangedNotificationHandler

    @Inject
    lateinit var eventLocationChangedNotificationHandler: EventLocationChangedNotificationHandler

    @Inject
    lateinit var eventParticipantChangedNotificationHandler: EventParticipantChangedNotificationHandler

    /**
     * Serves "SCHEDULED_EVENT_REMINDER", the only reminder type this service routes.
     */
    @Inject
    lateinit var eventReminderHandler: EventReminderNotificationHandler

    @Inject
    lateinit var eventOrganiserChangedNotificationHandler: EventOrganiserChangedNotificationHandler

    @Inject
    lateinit var createTaskChatMessageNotificationHandler: CreateTaskChatMessageNotificationHandler

    @Inject
    lateinit var createScheduledEventChatMessageNotificationHandler: CreateScheduledEventChatMessageNotificationHandler

    @Inject
    lateinit var projectChangeOwnerNotificationHandler: ProjectChangeOwnerNotificationHandler

    @Inject
    lateinit var projectParticipantDeletedNotificationHandler: ProjectParticipantDeletedNotificationHandler

    @Inject
    lateinit var projectParticipantInvitedNotificationHandler: ProjectParticipantInvitedNotificationHandler

    @Inject
    lateinit var projectParticipantInviteDeclinedNotificationHandler: ProjectParticipantInviteDeclinedNotificationHandler

    @Inject
    lateinit var projectParticipantInviteAcceptedNotificationHandler: ProjectParticipantInviteAcceptedNotificationHandler

    @Inject
    lateinit var projectParticipantAddedNotificationHandler: ProjectParticipantAddedNotificationHandler

    @Inject
    lateinit var workspaceParticipantDeletedEventNotificationHandler: WorkspaceParticipantDeletedEventNotificationHandler

    @Inject
    lateinit var workspaceParticipantInvitedEventNotificationHandler: WorkspaceParticipantInvitedEventNotificationHandler

    @Inject
    lateinit var workspaceParticipantTeamChangedEventNotificationHandler: WorkspaceParticipantTeamChangedEventNotificationHandler

    @Inject
    lateinit var workspaceParticipantInviteDeclinedEventNotificationHandler: WorkspaceParticipantInviteDeclinedEventNotificationHandler

    @Inject
    lateinit var workspaceParticipantInviteAcceptedEventNotificationHandler: WorkspaceParticipantInviteAcceptedEventNotificationHandler

    /**
     * super.onCreate() must come first, because the generated base injects the fields there.
     * Reading any lateinit handler before that call would throw
     * UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "OnCreate")
    }

    /**
     * FCM calls this for every data message, and for notification messages that arrive while the
     * app is in the foreground. Notification-only messages that arrive in the background are shown
     * by the system tray and never reach this method.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The message type is logged only for diagnostics and plays no part in routing.
        Log.d(TAG, "Message Received Type: ${remoteMessage.messageType}")

        // The notification payload is null for data-only messages, hence the safe calls in the
        // logs below.
        val body = remoteMessage.notification
        Log.d(TAG, "Message Received Body Title: ${body?.title}")
        Log.d(TAG, "Message Received Body Body: ${body?.body}")

        // The data payload is a String-to-String map that is empty when the sender attached no
        // data keys. All routing below reads from it.
        val map = remoteMessage.data
        // The whole data map, including any title and other keys, is written to the debug log for
        // each message.
        Log.d(TAG, "Message Received Data: $map")

        // Data takes precedence over the notification payload. A message carrying both goes down
        // this branch, and its notification part is only logged above.
        if (map.isNotEmpty()) {
            // Here we check message event and show notification based on event.
            val notificationHandler: NotificationHandler? = when (map["t"]) {
                "SUBTASK_DELETED" -> subtaskDeletedNotificationHandler
                "SUBTASK_ADDED" -> subtaskAddedNotificationHandler
                "TASK_CREATED" -> createTaskReminderHandler
                "SCHEDULED_EVENT_CREATED" -> createEventNotificationHandler
                "TASK_DELETED" -> deleteTaskNotificationHandler
                "SCHEDULED_EVENT_DELETED" -> deleteEventNotificationHandler
                "TASK_CHANGED_TITLE" -> taskTitleChangedNotificationHandler
                "SCHEDULED_EVENT_CHANGED_TITLE" -> eventTitleChangedNotificationHandler
                "TIMEBLOCK_CHANGED_DATE" -> timeblockDateChangedNotificationHandler
                "TASK_CHANGED_DESCRIPTION" -> taskDescriptionChangedNotificationHandler
                "SCHEDULED_EVENT_CHANGED_DESCRIPTION" -> eventDescriptionChangedNotificationHandler
                "FILE_ADDED" -> fileAddedNotificationHandler
                "TASK_CHANGED_ASSIGNEE" -> taskAssigneeChangedNotificationHandler
                "TASK_CHANGED_STATUS" -> taskStatusChangedNotificationHandler
                "TASK_CHANGED_START_DATE" -> taskStartDateChangedNotificationHandler
                "TASK_CHANGED_END_DATE" -> taskEndDateChangedNotificationHandler
                "SCHEDULED_EVENT_CHANGED_DATE" -> eventDateChangedNotificationHandler
                "SCHEDULED_EVENT_CHANGED_LOCATION" -> eventLocationChangedNotificationHandler
                "SCHEDULED_EVENT_PARTICIPANT_CHANGED_STATUS" -> eventParticipantChangedNotificationHandler
                "SCHEDULED_EVENT_REMINDER" -> eventReminderHandler
                "SCHEDULED_EVENT_CHANGED_ORGANIZER" -> eventOrganiserChangedNotificationHandler
                "CHAT_MESSAGE_TASK" -> createTaskChatMessageNotificationHandler
                "CHAT_MESSAGE_SCHEDULED_EVENT" -> createScheduledEventChatMessageNotificationHandler
                "PROJECT_CHANGE_OWNER" -> projectChangeOwnerNotificationHandler
                "PROJECT_PARTICIPANT_DELETED" -> projectParticipantDeletedNotificationHandler
                "PROJECT_PARTICIPANT_INVITED" -> projectParticipantInvitedNotificationHandler
                "PROJECT_PARTICIPANT_INVITE_DECLINED" -> projectParticipantInviteDeclinedNotificationHandler
                "PROJECT_PARTICIPANT_INVITE_ACCEPTED" -> projectParticipantInviteAcceptedNotificationHandler
                "PROJECT_PARTICIPANT_ADDED" -> projectParticipantAddedNotificationHandler
                "WORKSPACE_PARTICIPANT_DELETED" -> workspaceParticipantDeletedEventNotificationHandler
                "WORKSPACE_PARTICIPANT_INVITED" -> workspaceParticipantInvitedEventNotificationHandler
                "WORKSPACE_PARTICIPANT_TEAM_CHANGED" -> workspaceParticipantTeamChangedEventNotificationHandler
                "WORKSPACE_PARTICIPANT_INVITE_DECLINED" -> workspaceParticipantInviteDeclinedEventNotificationHandler
                "WORKSPACE_PARTICIPANT_INVITE_ACCEPTED" -> workspaceParticipantInviteAcceptedEventNotificationHandler
                else -> null
            }
            // A missing or unknown "t" gives a null handler, so the message is dropped without a
            // notification or a log line. The title may also be null when the "title" key is
            // absent, and the handler must cope with that. For example, data
            // {t=TASK_CHANGED_STATUS, title=Report} calls
            // taskStatusChangedNotificationHandler.showNotification(this, "Report", map), passing
            // the whole map so the handler can read its own extra keys.
            notificationHandler?.showNotification(this, map["title"], map)
        } else if (body != null) {
            // Reached only when there is no data at all, and the notification text is logged
            // without building any notification here.
            Log.d(TAG, "Message Notification Body: ${body.body}")
        }

    }

    /**
     * FCM calls this when it issues a new registration token for the app instance, for example on
     * first start. The token is forwarded at once so the server always holds the current one.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        // Runs after injection has happened, so loginRepository is available here.
        sendRegistrationToServer(token)
    }

    /**
     * The parameter is nullable although the only caller passes a non-null String, and the let
     * skips the repository call when the token is null. Whatever registerFirebaseToken does with
     * the token, including errors and retries, is handled inside the repository and not here.
     */
    private fun sendRegistrationToServer(token: String?) {
        token?.let { loginRepository.registerFirebaseToken(token) }
    }
}
