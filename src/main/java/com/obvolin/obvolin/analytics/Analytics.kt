/*
 * Sends product analytics events to Amplitude from one shared object. The client is built once in
 * start, and every event helper then builds a property map from events, tasks or timeblocks and
 * hands it to track, which stamps the app version before sending. start must run before any other
 * call, because the client field is initialised late. Some helpers look up the cached workspace
 * through ViewerRepository to decide whether an item was created in a private workspace or in a
 * personal project.
 */
package com.obvolin.obvolin.analytics

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.endAtDate
import com.obvolin.obvolin.extensions.getUserSpaceId
import com.obvolin.obvolin.extensions.isInWorkspace
import com.obvolin.obvolin.extensions.isWorkspace
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toAnalyticsString
import com.obvolin.obvolin.extensions.toMutableDateTime
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.ui.board.CardColor
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import java.util.Calendar
import org.joda.time.Minutes

object Analytics {
    /**
     * Set only by start; reading it first, through track or setUserId, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var amplitude: Amplitude

    fun start(context: Context) {
        val configuration = Configuration(
            apiKey = "YOUR_AMPLITUDE_API_KEY",
            context = context
        )
        // Calling start again replaces the client, so events go to whichever instance was built
        // last.
        amplitude = Amplitude(configuration)
    }

    fun track(eventName: String, eventProperties: Map<String, Any?>?) {
        // Copies the caller's map so the added key never changes it; a null map becomes an empty
        // one.
        val properties = eventProperties?.toMutableMap() ?: mutableMapOf()
        // Written after the copy, so it overrides any app_version the caller passed.
        properties["app_version"] = "1.3.0"
        amplitude.track(eventName, properties)
    }

    fun setUserId(userId: String?) {
        // The value goes to the client as given, including null.
        amplitude.setUserId(userId)
    }

    // region Event
    fun trackCreateEvent(
        repeatType: RepeatTypeDialog.Repeat?,
        recurrenceFrequencyType: RecurrenceFrequencyType?,
        startAtDate: Calendar,
        endAtDate: Calendar?,
        startAt: String,
        endAt: String,
        color: String,
        remindAt: String?,
        selectedUserSpace: UserSpace,
        eventId: String?
    ) {
        // type is "single" only when repeatType is NEVER, so a null repeatType counts as
        // repeating. event_duration is the whole minutes from startAt to endAt, e.g. 09:00 to
        // 10:30 gives 90. reminder counts minutes from remindAt up to startAt, so a reminder at
        // 08:45 for a 09:00 start gives 15, and it stays null with no reminder.
        val properties = mapOf(
            "method" to "pop_up",
            "type" to if (repeatType != RepeatTypeDialog.NEVER) "repeating" else "single",
            "repeat_type" to recurrenceFrequencyType?.toAnalyticsString(),
            "event_start_time" to startAtDate.toMutableDateTime(),
            "event_end_time" to endAtDate?.toMutableDateTime(),
            "event_duration" to Minutes.minutesBetween(startAt.stringToDate(),endAt.stringToDate()).minutes,
            "color" to color,
            "reminder" to remindAt?.let { reminder -> Minutes.minutesBetween(reminder.stringToDate(),startAt.stringToDate()).minutes },
            "created_in" to if (selectedUserSpace.isWorkspace()) "my_workspace" else "personal_project",
            "scheduled_event_id" to eventId
        )
        track("create event", properties)
    }

    fun trackCompleteEvent(cachedEvent: ScheduledEventF, viewerRepository: ViewerRepository) {
        // Null when the event has no end date, so open-ended events report no duration.
        val eventDuration = cachedEvent.endAtDate()?.let { Minutes.minutesBetween(cachedEvent.startAtDate(), it).minutes }
        // created_in below depends on the cached workspace's private flag; a workspace missing
        // from the cache counts as personal_project.
        val cachedWorkspace = viewerRepository.getCachedWorkspaceById(cachedEvent.getUserSpaceId())
        val properties = mapOf(
            "scheduled_event_id" to cachedEvent.id,
            "source" to if (cachedEvent.appConnection == null) "created_by_user" else "integration",
            "method" to "board",
            "repeat_type" to if (cachedEvent.eventType == RecurrenceType.RecurrenceInstance) "repeating" else "single",
            "event_start_time" to cachedEvent.startAtDate().toString(),
            "event_end_time" to cachedEvent.endAtDate().toString(),
            "event_duration" to eventDuration,
            "created_in" to if (cachedWorkspace?.private ?: false) "my_workspace" else "personal_project"
        )
        track("complete event", properties)
    }

    fun trackDeleteEvent(id: String, eventF: ScheduledEventF?, isFromBoard: Boolean, viewerRepository: ViewerRepository) {
        // Each value derived from eventF falls back when it is null: no duration, source
        // created_by_user, repeat_type single and no repeat_delete_type.
        val eventDuration = eventF?.let { event ->
            event.endAtDate()?.let { Minutes.minutesBetween(event.startAtDate(), it).minutes }
        }
        // With no event, the lookup runs with an empty id, and created_in follows whatever that
        // returns.
        val cachedWorkspace = viewerRepository.getCachedWorkspaceById(eventF?.getUserSpaceId() ?: "")
        val properties = mapOf(
            "scheduled_event_id" to id,
            "repeat_delete_type" to if (eventF?.eventType == RecurrenceType.RecurrenceInstance) "only_this" else null,
            "source" to if (eventF?.appConnection == null) "created_by_user" else "integration",
            "method" to if (isFromBoard) "board" else "details_card",
            "repeat_type" to if (eventF?.eventType == RecurrenceType.RecurrenceInstance) "repeating" else "single",
            "event_start_time" to eventF?.startAtDate(),
            "event_end_time" to eventF?.endAtDate(),
            "event_duration" to eventDuration,
            "created_in" to if (cachedWorkspace?.private ?: false) "my workspace" else "personal project"
        )
        track("delete event", properties)
    }

    /**
     * Reports the removal of this and all later occurrences of a recurring event under the same
     * "delete event" name as single deletions, told apart by repeat_delete_type all_following.
     */
    fun trackCutRecurringEvent(id: String, event: ScheduledEventF, isFromBoard: Boolean, viewerRepository: ViewerRepository) {
        val eventDuration = event.endAtDate()?.let { Minutes.minutesBetween(event.startAtDate(), it).minutes }
        val cachedWorkspace = viewerRepository.getCachedWorkspaceById(event.getUserSpaceId() ?: "")
        val properties = mapOf(
            "scheduled_event_id" to id,
            "repeat_delete_type" to "all_following",
            "source" to if (event.appConnection == null) "created_by_user" else "integration",
            "method" to if (isFromBoard) "board" else "details_card",
            "repeat_type" to if (event.eventType == RecurrenceType.RecurrenceInstance) "repeating" else "single",
            "event_start_time" to event.startAtDate(),
            "event_end_time" to event.endAtDate(),
            "event_duration" to eventDuration,
            "created_in" to if (cachedWorkspace?.private ?: false) "my workspace" else "personal project"
        )
        track("delete event", properties)
    }

    // endregion
    // region Task
    fun trackCreateTask(
        repeatType: RepeatTypeDialog.Repeat,
        recurrenceFrequencyType: RecurrenceFrequencyType,
        startAt: String?,
        duration: Double?,
        cardColor: CardColor,
        endAt: String?,
        userSpace: UserSpace,
        taskId: String?,
        timeblockId: String?
    ) {
        // estimated_time divides duration by 60, e.g. 5400.0 gives 90.0, and it is null when there
        // is no duration. timeblock_location is calendar only when startAt is set, otherwise
        // waiting_list. number_of_timeblocks is fixed at 1 because creation sends a single
        // timeblock id.
        val properties = mapOf(
            "type" to if (repeatType != RepeatTypeDialog.NEVER) "repeating" else "single",
            "repeat_type" to recurrenceFrequencyType.toAnalyticsString(),
            "timeblock_location" to if (startAt != null) "calendar" else "waiting_list",
            "timeblock_date" to startAt?.stringToDate(),
            "estimated_time" to duration?.div(60),
            "color" to cardColor.name,
            "due_date" to endAt?.stringToDate()?.toString(),
            "number_of_timeblocks" to 1,
            "created_in" to if (userSpace.isWorkspace()) "my_workspace" else "personal_project",
            "task_id" to taskId,
            "timeblock_id" to timeblockId
        )
        track("create task", properties)
    }

    fun trackDeleteTask(taskF: TaskF) {
        // Both values come from the first timeblock only; they are reported just when it is the
        // task's only one.
        val timeblockId = taskF.timeblocks?.firstOrNull()?.timeblockF?.id
        val timeblockStartAt = taskF.timeblocks?.firstOrNull()?.timeblockF?.startAt
        val properties = mutableMapOf<String, Any?>(
            "task_id" to taskF.id,
            "source" to "created_by_user",
            "number_of_timeblocks" to taskF.timeblocks?.size,
            "method" to "details_card",
            "due_date" to taskF.endAtDate(),
            "created_in" to if (taskF.isInWorkspace()) "my_workspace" else "personal_project",
            "repeat_type" to if (taskF.type == RecurrenceType.RecurrenceInstance) "repeating" else "single",
        )
        // With zero, several or null timeblocks, timeblock_id and timeblock_location are left out
        // entirely rather than sent as null.
        if (taskF.timeblocks?.size == 1) {
            properties["timeblock_id"] = timeblockId
            properties["timeblock_location"] = if (timeblockStartAt != null) "calendar" else "waiting_list"
        }
        track("delete task", properties)
    }

    /**
     * Serves two cases: deleteTask true reports "delete task" with task fields added, false
     * reports "delete timeblock" with timeblock fields only.
     */
    fun trackDeleteTask(
        deleteTask: Boolean,
        isFromBoard: Boolean,
        timeblock: TimeblockF?,
        id: String,
        it: TaskF
    ) {
        val eventName = if (deleteTask) "delete task" else "delete timeblock"
        // A null timeblock yields waiting_list, a null date and a null estimate, while
        // timeblock_id still comes from id.
        val properties = mutableMapOf<String, Any?>(
            "source" to "created_by_user",
            "method" to if (isFromBoard) "board" else "details_card",
            "timeblock_location" to if (timeblock?.startAt != null) "calendar" else "waiting_list",
            "timeblock_date" to timeblock?.startAtDate(),
            "estimated_time" to timeblock?.duration?.div(60),
            "timeblock_id" to id,
        )
        // Each task-level key is added only on the task branch, so timeblock deletions never carry
        // task_id, due_date or created_in.
        if (deleteTask) properties["number_of_timeblocks"] = 1
        if (deleteTask) properties["repeat_type"] = if (it.type == RecurrenceType.RecurrenceInstance) "repeating" else "single"
        if (deleteTask) properties["due_date"] = it.endAtDate()
        if (deleteTask) properties["created_in"] = if (it.isInWorkspace()) "my_workspace" else "personal_project"
        if (deleteTask) properties["task_id"] = it.id
        track(eventName, properties)
    }

    fun trackCompleteTask(task: TaskF?, timeblock: TimeblockF) {
        // created_in here is taken from whether the task has a project rather than from a
        // workspace lookup, so a null task reports my_workspace. Every task-derived value is
        // null-safe, while the timeblock values are always present.
        val completeTaskAnalytics = mapOf(
            "method" to "board",
            "source" to "created_by_user",
            "repeat_type" to if (task?.type == RecurrenceType.RecurrenceInstance) "repeating" else "single",
            "due_date" to task?.endAtDate(),
            "number_of_timeblocks" to task?.timeblocks?.size,
            "created_in" to if (task?.project != null) "personal_project" else "my_workspace",
            "task_id" to task?.id,
            "repeat_frequency" to task?.recurrenceRule?.frequency,
            "timeblock_date" to timeblock.startAtDate(),
            "estimated_time" to timeblock.duration / 60
        )
        track("complete task", completeTaskAnalytics)
    }
    // endregion

    // region Timeblock
    fun trackCreateTimeblock(timeblockId: String) {
        // Only the id is sent; no location or duration is attached on creation.
        val properties = mapOf(
            "timeblock_id" to timeblockId
        )
        track("create timeblock", properties)
    }

    fun trackMoveTimeblock(timeblockF: TimeblockF, task: TaskF, previousTimeblockF: TimeblockF,
                           viewerRepository: ViewerRepository) {
        // Pairs the timeblock's state before and after the move: location is calendar when startAt
        // is set, waiting_list otherwise, and ranks are sent unchanged. created_in uses == true,
        // so a missing workspace or null flag reports personal_project.
        val properties = mapOf(
            "activity_id" to timeblockF.id,
            "method" to "board",
            "type" to "task",
            "repeat_type" to if (task.type == RecurrenceType.RecurrenceInstance) "repeating" else "single",
            "original_location" to if (previousTimeblockF.startAt == null) "waiting_list" else "calendar",
            "original_date" to previousTimeblockF.startAtDate(),
            "original_rank" to previousTimeblockF.rank,
            "new_location" to if (timeblockF.startAt != null) "calendar" else "waiting_list",
            "new_date" to timeblockF.startAtDate(),
            "new_rank_client" to timeblockF.rank,
            "created_in" to if (viewerRepository.getCachedWorkspaceById(task.getUserSpaceId())?.private == true) "my_workspace" else "personal_project",
        )
        track("move timeblock", properties)
    }

    fun trackCompleteTimeblock(timeblock: TimeblockF, id: String) {
        // estimated_time divides the timeblock duration by 60, and timeblock_id comes from the id
        // argument rather than from the timeblock itself.
        val completeTimeblockAnalytics = mapOf(
            "method" to "board",
            "timeblock_date" to timeblock.startAtDate(),
            "estimated_time" to timeblock.duration / 60,
            "timeblock_id" to id
        )
        track("complete timeblock", completeTimeblockAnalytics)
    }

    // endregion
}
