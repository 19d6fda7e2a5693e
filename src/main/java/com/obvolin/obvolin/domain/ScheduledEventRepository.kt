/*
 * Passes scheduled-event operations through to ScheduledEventService, filling in the viewer's user
 * id and the selected user space from ViewerRepository when callers leave them out. Delete, leave
 * and cut read the event from the service's cache when the Rx chain is subscribed. When the viewer
 * may not remove the event, they instead mark the viewer's own participation as Declined through
 * changeParticipantStatus. Before a new event is created, BoardService gives it a board rank. Two
 * UI expansion flags are stored in SharedPreferences.
 */
package com.obvolin.obvolin.domain

import android.content.SharedPreferences
import androidx.core.content.edit
import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.Queries.ScheduledEventQuery
import com.obvolin.obvolin.extensions.getDayStart
import com.obvolin.obvolin.extensions.startDayUTCIgnoreTimeZone
import com.obvolin.obvolin.extensions.stringToDate
import com.obvolin.obvolin.extensions.toIsoOrNull
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.model.UserSpaceShort
import com.obvolin.obvolin.network.board.BoardService
import com.obvolin.obvolin.network.scheduled.ScheduledEventService
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.ui.event.AddEventState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.Days

@Singleton
class ScheduledEventRepository @Inject constructor(
    private val scheduledEventService: ScheduledEventService,
    private val viewerRepository: ViewerRepository,
    private val boardService: BoardService,
    private val sharedPreferences: SharedPreferences
) {
    fun getEvent(id: String): Observable<ApolloResponse<ScheduledEventQuery.Data>> {
        return scheduledEventService.getEvent(id)
    }

    /**
     * The selected workspace and start date must be set: each !! here runs when the method is
     * called, so a missing value throws to the caller rather than becoming an error signal of the
     * returned Completable.
     */
    fun createEvent(addEventState: AddEventState): Completable {
        val userSpace = addEventState.selectedWorkspace.value!!
        val daysFromEpoch = calculateDaysFromEpoch(DateTime(addEventState.startDate.value!!))
        // The start time is built by formatting the start date as an ISO string and parsing it
        // back. A null at any step throws.
        val startTime =
            addEventState.startDate.value!!.toIsoOrNull()!!.stringToDate()!!.toDateTime()
        return scheduledEventService.createEvent(
            addEventState,
            boardService.getNewEventRank(userSpace, daysFromEpoch, startTime)
        ).doOnComplete {
            // On success the viewer data is refreshed at once and again after 1000 ms.
            viewerRepository.updateData()
            viewerRepository.updateDataWithDelay(1000L)
        }
    }

    /**
     * The user id falls back to the viewer's id when newUserId is null. currentUserSpace() throws
     * when no user space is selected.
     */
    fun updateEvent(
        previousEvent: ScheduledEventF,
        newEvent: ScheduledEventF,
        updateQueries: Boolean,
        newRank: Double? = null,
        updateRecurrentTemplate: Boolean = false,
        fromBoard: Boolean = false,
        newUserId: String? = null
    ) = scheduledEventService.updateEvent(
        previousEvent,
        newEvent,
        newUserId ?: viewerRepository.getUserId(),
        updateQueries,
        currentUserSpace(),
        newRank,
        updateRecurrentTemplate
    )

    fun sliceEvent(
        event: ScheduledEventF,
        newEvent: ScheduledEventF,
        userSpace: UserSpace
    ): Completable =
        if (event.eventType != RecurrenceType.RecurrenceInstance) {
            scheduledEventService.sliceSingleEvent(event, newEvent, userSpace.toShort())
        } else {
            scheduledEventService.sliceEvent(event, newEvent, userSpace.toShort())
        }

    /**
     * With no selected user space, this returns Completable.error instead of calling the service.
     * userId falls back to the viewer's id.
     */
    fun completeEvent(
        id: String,
        completed: Boolean,
        userId: String?
    ) = viewerRepository.selectedUserSpace.value?.toShort()?.let { space ->
        val user = userId ?: viewerRepository.getUserId()
        // The lambda rewrites the event. For example, with completed = true, eventStatus becomes
        // Attended, and only the participants whose user id equals the resolved user get Attended.
        // All other participants are left as they are.
        scheduledEventService.completeEvent(id, user, space) {
            val status =
                if (completed) UserParticipantStatus.Attended else UserParticipantStatus.Accepted
            it.copy(
                eventStatus = status,
                participants = it.participants.toMutableList().apply {
                    replaceAll {
                        if (it.user?.userF?.id == user) {
                            it.copy(status = status)
                        } else it
                    }
                }
            )
        }
    } ?: run {
        Completable.error(Exception())
    }

    /**
     * The cache is read inside fromCallable, so the lookup happens on subscription. An exception
     * there reaches the subscriber as an error.
     */
    fun deleteEvent(
        timeblockId: String,
        isFromBoard: Boolean = false,
        changeStatusIfNotMine: Boolean
    ) = Single.fromCallable { scheduledEventService.getCachedEvent(timeblockId) }
        .flatMapCompletable { event ->
            val organizerId = event.organizer?.userF?.id
            // The event is declined instead of deleted only when the viewer is not the organizer
            // and changeStatusIfNotMine is true. An event with no organizer id also counts as not
            // the viewer's. In every other case the event is deleted.
            if (organizerId != viewerRepository.getUserId() && changeStatusIfNotMine) {
                val participant =
                    event.participants.firstOrNull { it.user?.userF?.id == viewerRepository.getUserId() }
                        ?: return@flatMapCompletable Completable.complete()
                val status = UserParticipantStatus.Declined
                // A missing selected user space throws inside the mapper, which Rx turns into an
                // error of the returned Completable.
                val userSpace = viewerRepository.selectedUserSpace.value!!.toShort()
                changeParticipantStatus(
                    event.id,
                    event,
                    participant.id,
                    status,
                    null,
                    userSpace
                )
            } else {
                scheduledEventService.deleteEvent(
                    timeblockId,
                    isFromBoard
                )
            }
        }

    /**
     * Unlike deleteEvent, this always declines, whoever the organizer is, and passes no sliced
     * event id.
     */
    fun leaveEvent(timeblockId: String) =
        Single.fromCallable { scheduledEventService.getCachedEvent(timeblockId) }
            .flatMapCompletable {
                val participant =
                    it.participants.firstOrNull { it.user?.userF?.id == viewerRepository.getUserId() }
                        ?: return@flatMapCompletable Completable.complete()
                val status = UserParticipantStatus.Declined
                val userSpace = viewerRepository.selectedUserSpace.value!!.toShort()
                changeParticipantStatus(it.id, it, participant.id, status, null, userSpace)
            }

    /**
     * Removes a participant by user id from the event with this id. The overload below takes the
     * event object and a participant id.
     */
    fun deleteParticipant(
        eventId: String,
        userId: String,
        recurrenceScope: RecurrenceScope
    ) =
        scheduledEventService.deleteParticipant(eventId, userId, recurrenceScope)

    fun deleteParticipant(
        event: ScheduledEventF,
        participantId: String,
        recurrenceScope: RecurrenceScope
    ) =
        scheduledEventService.deleteParticipant(event, participantId, recurrenceScope)

    fun addParticipants(
        event: ScheduledEventF,
        emails: List<ScheduledEventF.Participant>,
        recurrenceScope: RecurrenceScope
    ) =
        scheduledEventService.addParticipants(event, emails, recurrenceScope)

    /**
     * delete and leave pass a null slicedEventId. cutRecurringEvent passes the event's recurrence
     * template id.
     */
    fun changeParticipantStatus(
        previousEventId: String,
        event: ScheduledEventF,
        participantId: String,
        status: UserParticipantStatus,
        slicedEventId: String?,
        userSpace: UserSpaceShort
    ) =
        scheduledEventService.changeParticipantStatus(
            previousEventId,
            event,
            participantId,
            status,
            slicedEventId,
            userSpace
        )

    fun cutRecurringEvent(
        timeblockId: String,
        deleteCacheFirst: Boolean = true,
        cachedEvent: ScheduledEventF? = null,
        isFromBoard: Boolean = false
    ): Completable {
        // The delete permission is read from the cached event. The cachedEvent argument is only
        // forwarded to the service.
        return Single.fromCallable { scheduledEventService.getCachedEvent(timeblockId) }
            .flatMapCompletable {
                // When the ACL allows deletion, the recurring series is cut. Otherwise the
                // viewer's participation is declined.
                if (it.acl.delete) {
                    scheduledEventService.cutRecurringEvent(
                        timeblockId,
                        deleteCacheFirst,
                        cachedEvent,
                        isFromBoard
                    )
                } else {
                    val participant =
                        it.participants.firstOrNull { it.user?.userF?.id == viewerRepository.getUserId() }
                            ?: return@flatMapCompletable Completable.complete()
                    val status = UserParticipantStatus.Declined
                    // This is null when the event has no recurrence template.
                    val newEventId =
                        if (it.recurrenceTemplateId != null) it.recurrenceTemplateId else null
                    val userSpace = viewerRepository.selectedUserSpace.value!!.toShort()
                    changeParticipantStatus(
                        it.id,
                        it,
                        participant.id,
                        status,
                        newEventId,
                        userSpace
                    )
                }
            }
    }

    fun updateEventUserSpace(event: ScheduledEventF, selectedUserSpace: UserSpace) =
        scheduledEventService.updateEventUserSpace(event, selectedUserSpace.toShort())

    /**
     * This returns true until the flag is first written. The key must match the one used in
     * setShouldExpandParticipants.
     */
    fun shouldExpandParticipants() =
        sharedPreferences.getBoolean("EXPAND_EVENT_PARTICIPANTS", true)

    fun setShouldExpandParticipants(expand: Boolean) {
        // The core-ktx edit block applies the change without waiting for it to be written to disk.
        sharedPreferences.edit {
            putBoolean("EXPAND_EVENT_PARTICIPANTS", expand)
        }
    }

    /**
     * Same pattern as the participants flag, stored under a separate key with a default of true.
     */
    fun shouldExpandFiles() =
        sharedPreferences.getBoolean("EXPAND_TASK_FILES", true)

    fun setShouldExpandFiles(expand: Boolean) {
        sharedPreferences.edit {
            putBoolean("EXPAND_TASK_FILES", expand)
        }
    }


    /**
     * Throws when no user space is selected, so callers of updateEvent need a selection first.
     */
    private fun currentUserSpace(): UserSpaceShort = viewerRepository.selectedUserSpace.value?.toShort()!!

    /**
     * Counts the whole days from the day start returned by getDayStart(0), after
     * startDayUTCIgnoreTimeZone, up to date. Partial days are dropped. For example, a date 2 days
     * and 5 hours after the base gives 2, and dates before the base give negative values.
     */
    private fun calculateDaysFromEpoch(date: DateTime): Int {
        val baseDate = getDayStart(0).startDayUTCIgnoreTimeZone()
        return Days.daysBetween(baseDate, date).days
    }
}
