/*
 * Backs an event details screen. It loads one scheduled event, publishes it and its related state
 * as LiveData, and applies each edit locally before sending it to the server. Most edits pass
 * through updateEvent into a debounced pipeline. Based on the recurrence flags, that pipeline
 * either updates the event, updates its recurrence template or slices a repeating event.
 * previousUpdateEventData holds the base that every request compares against, and loadEvent resets
 * it. Attachment uploads go through the upload and attachment repositories and report back through
 * LiveData and shared flows. onCleared sends one last update if local edits remain.
 */
package com.obvolin.obvolin.ui.event.details

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.core.uploads.UploadRepository
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.BoardRepository
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ScheduledEventRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getFileName
import com.obvolin.obvolin.extensions.length
import com.obvolin.obvolin.extensions.getFirstDay
import com.obvolin.obvolin.extensions.isRecurring
import com.obvolin.obvolin.extensions.observeOnMainThread
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.getUserSpaceId
import com.obvolin.obvolin.extensions.startAtDate
import com.obvolin.obvolin.extensions.toRecurrentItemSuffix
import com.obvolin.obvolin.extensions.toRecurrenceFrequencyType
import com.obvolin.obvolin.extensions.toRrule
import com.obvolin.obvolin.extensions.toIsoOrNull
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.extensions.toShort
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.AttachmentReferenceType
import com.obvolin.obvolin.type.RecurrenceFrequencyType
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.ui.event.participants.Participant
import com.obvolin.obvolin.ui.event.remind.RemindPeriod
import com.obvolin.obvolin.ui.repeat.RepeatTypeDialog
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadState
import com.norvino.smartsky.data.downloads.DownloadTarget
import com.norvino.smartsky.data.downloads.DownloadTask

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private const val TAG = "EventDetailsViewModel"

@HiltViewModel
class EventDetailsViewModel @Inject constructor(
    private val eventRepository: ScheduledEventRepository,
    internal val boardRepository: BoardRepository,
    internal val viewerRepository: ViewerRepository,
    private val usersRepository: UsersRepository,
    private val uploadRepository: UploadRepository,
    private val attachmentRepository: AttachmentRepository,
    private val context: Application,
) : ViewModel() {
    /**
     * Holds the current load so that a new loadEvent call can dispose the previous one; otherwise
     * an older response could overwrite a newer event. It is also added to the composite, so
     * onCleared stops it.
     */
    private var loadEventDisposable: Disposable? = null
    private val disposable = CompositeDisposable()

    val eventData = MutableLiveData<ScheduledEventF>()
    val eventId = MutableLiveData<String>()
    /**
     * Set only from load responses. onCleared compares it with eventData to decide whether an
     * unsent change remains.
     */
    val initialEventData = MutableLiveData<ScheduledEventF?>()
    /**
     * Serves as the "old" event in every update or slice request and moves forward after each
     * success. The pipeline dereferences it with !!, so loadEvent must have delivered an event
     * before any update request reaches it.
     */
    val previousUpdateEventData = MutableLiveData<ScheduledEventF?>()
    /**
     * The viewer's selected space, taken once at construction. It is the fallback when the event's
     * own space can't be found.
     */
    val boardUserSpace = MutableLiveData<UserSpace?>()
    val eventUserSpace = MutableLiveData<UserSpace?>()

    val eventUserSpaceSubject = BehaviorSubject.create<UserSpace>()

    val recentlyInvited = MutableLiveData<List<ViewerQuery.EventRecentlyInvited>>()
    val attachmentStatuses: MutableLiveData<Map<DownloadInfo, DownloadState>> = MutableLiveData(mapOf())
    /**
     * Three states: null means not chosen, true means all following occurrences, false means only
     * this one. Callers read null differently: the pipeline and onCleared treat it like false, and
     * the participant scopes treat it like true.
     */
    val isAllFollowingTasksShouldBeChanged = MutableLiveData<Boolean?>(null)
    /**
     * Becomes true once sliceEvent completes. After that, later edits go to the template-update
     * branch instead of slicing again.
     */
    val isRepeatingEventSliced = MutableLiveData(false)
    val eventUpdateSubject = PublishSubject.create<UpdateRequest>()
    val loadingDialog = MutableLiveData(false)
    val eventDeleted = MutableLiveData(false)
    val users = MutableLiveData<List<UserF>>(listOf())

    /**
     * Lazy without locking, so first access must not race between threads. With
     * extraBufferCapacity = 1, tryEmit never suspends: one value can wait for a slow collector, a
     * further value is dropped, and with no collector the value is lost.
     */
    private val descriptionAttachmentUploadedStream by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)
    }

    private val descriptionAttachmentUploadErrorStream by lazy(LazyThreadSafetyMode.NONE) {
        MutableSharedFlow<String>(extraBufferCapacity = 1)
    }

    /**
     * Uses the default synchronized lazy. The error subscription below has no observeOn, and its
     * timed throttleLatest emits on RxJava's computation scheduler, so this flow is touched off
     * the main thread.
     */
    private val fileAttachmentUploadErrorStream by lazy {
        MutableSharedFlow<String>(extraBufferCapacity = 1)
    }

    init {
        boardUserSpace.value = viewerRepository.selectedUserSpace.value

        // Brings the repository's download-state map onto the main thread, because setting
        // LiveData.value from another thread throws.
        disposable.add(uploadRepository.observeDownloadTaskStates()
            .observeOnMainThread()
            .subscribe {
                attachmentStatuses.value = it
            })

        // throttleLatest lets at most one error through every 200 ms and keeps the latest one, so
        // a burst of failures becomes only a few UI events. Only the id of the pair's first
        // element is emitted.
        disposable.add(uploadRepository.observeDownloadTaskErrors()
            .throttleLatest(200L, TimeUnit.MILLISECONDS)
            .subscribe {
                fileAttachmentUploadErrorStream.tryEmit(it.first.id)
            })

        disposable.add(viewerRepository.viewerSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                recentlyInvited.value = state.eventRecentlyInvited
            })

        // switchMap drops the user-list request for the previous space whenever a new space
        // arrives. Because the subject is a BehaviorSubject, this chain starts from the most
        // recent space. Users with an empty id are filtered out.
        disposable.add(eventUserSpaceSubject
            .switchMap { userSpace -> usersRepository.getUserList(userSpace) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ usersList ->
                users.value = usersList.filter { it.id.isNotEmpty() }
            }, { error ->
                error.printStackTrace()
            }))

        // Rapid edits are coalesced: only the last request in a one-second quiet period is sent,
        // and switchMapCompletable cancels an update still in flight when a newer one arrives. An
        // error from the inner Completable is logged and does not end this chain.
        disposable.add(eventUpdateSubject.debounce(1, TimeUnit.SECONDS)
            .switchMapCompletable { (event, updateQueries, recurrentException, newUserSpace, updateBoardWithDelay) ->
                val isCopy = when {
                    // Decides between a plain update and the recurrence branches. RECURRENT_ONLY
                    // and RECURRENT_SLICE_ONLY never take the plain path. Otherwise a null or
                    // false all-following flag, or SINGLE_ONLY, does. For example, updateTitle
                    // with the flag null becomes a plain update, while updateDateTime on a
                    // recurring event with the flag true falls through to the slice branch.
                    recurrentException == RecurrentException.RECURRENT_ONLY ||
                            recurrentException == RecurrentException.RECURRENT_SLICE_ONLY -> false
                    isAllFollowingTasksShouldBeChanged.value != true ||
                            recurrentException == RecurrentException.SINGLE_ONLY -> true
                    else -> false
                }

                when {
                    isCopy -> eventRepository.updateEvent(previousUpdateEventData.value!!, event, updateQueries)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess {
                            previousUpdateEventData.value = event
                        }
                        .ignoreElement()
                    // Taken once the series has already been sliced, unless the request is
                    // slice-only. The request takes its id and recurrenceTemplateId from the last
                    // confirmed event, so it targets the existing sliced series rather than the
                    // instance being shown.
                    isRepeatingEventSliced.value != false && recurrentException != RecurrentException.RECURRENT_SLICE_ONLY -> {
                        val eventData = previousUpdateEventData.value!!
                        val eventRequest = event.copy(
                            id = eventData.id,
                            recurrenceTemplateId = eventData.recurrenceTemplateId,
                        )
                        eventRepository.updateEvent(eventData, eventRequest, updateQueries, updateRecurrentTemplate = true)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSuccess {
                                    previousUpdateEventData.value = event
                                    if (updateBoardWithDelay) {
                                        // On request, the board refresh waits 4000 ms; otherwise
                                        // it is immediate.
                                        viewerRepository.updateDataWithDelay(4000L)
                                    } else {
                                        viewerRepository.updateData()
                                    }
                                }
                                .ignoreElement()
                        }
                    else -> {
                        val newId = ObjectId.get().toHexString()
                        val suffix = event.startAtDate()?.toRecurrentItemSuffix()
                        // If the edited event is no longer a RecurrenceInstance (updateEvent turns
                        // sliced edits into RecurrenceException), completion marks the screen as
                        // deleted.
                        val isRecurrentSliceDeleted = event.eventType != RecurrenceType.RecurrenceInstance
                        // A space passed in by updateUserspace wins. Otherwise the event's current
                        // space is used, which must already be set.
                        val userSpace = newUserSpace ?: eventUserSpace.value!!
                        eventRepository.sliceEvent(
                            previousUpdateEventData.value!!,
                            event,
                            userSpace,
                        ).observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete {
                                // After a slice, later edits take the template branch. The event
                                // is reloaded by the edited event's id, and the board refreshes
                                // right away and again after 500 ms, or after 4000 ms when a delay
                                // is requested.
                                isRepeatingEventSliced.value = true
                                previousUpdateEventData.value = event
                                eventData.value = event
                                loadEvent(event.id)
                                if (updateBoardWithDelay) {
                                    viewerRepository.updateDataWithDelay(4000L)
                                } else {
                                    viewerRepository.updateData()
                                    viewerRepository.updateDataWithDelay(500L)
                                }
                                if (isRecurrentSliceDeleted) {
                                    eventDeleted.value = true
                                }
                            }
                    }
                }.doOnError { error -> error.printStackTrace() }.onErrorComplete()
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "Event Updated")
            }, { error ->
                error.printStackTrace()
            }))

        // A shared stream of deleted space ids. Only a deletion matching the loaded event's space
        // closes the screen, and nothing matches while no event is loaded.
        disposable.add(EventRepository.USER_SPACE_DELETED_SUBJECT.filter { deletedSpaceId ->
            eventData.value?.getUserSpaceId() == deletedSpaceId
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d(TAG, "Project Deleted, close event")
                eventDeleted.value = true
            })
    }

    /**
     * Throws if called before an event has loaded.
     */
    fun acl(): ScheduledEventF.Acl {
        return eventData.value!!.acl
    }

    /**
     * Exposed as read-only SharedFlows, so collectors can't emit into the streams.
     */
    internal fun observeDescriptionAttachmentUploadedEvents(): SharedFlow<Pair<String, String>> =
        descriptionAttachmentUploadedStream.asSharedFlow()

    internal fun observeDescriptionAttachmentUploadErrorEvents(): SharedFlow<String> =
        descriptionAttachmentUploadErrorStream.asSharedFlow()

    internal fun observeFileAttachmentUploadErrorEvents(): SharedFlow<String> =
        fileAttachmentUploadErrorStream.asSharedFlow()

    /**
     * Resolves the event's space from the viewer's cached workspaces. A project takes precedence
     * over a team. The result is null if the workspace is missing or if the referenced project or
     * team isn't found; a missing project does not fall back to the bare workspace.
     */
    private fun findEventUserSpace(event: ScheduledEventF): UserSpace? {
        val workspace = viewerRepository.workspaces.value
            ?.firstOrNull { it.id == event.workspace.id }
        return when {
            event.project != null -> workspace?.let { currentWorkspace ->
                val project = currentWorkspace
                    .projectsF()
                    ?.firstOrNull { it.id == event.project?.id }
                project?.let { UserSpace(currentWorkspace, project = it) }
            }
            event.team != null -> workspace?.let { currentWorkspace ->
                val team = currentWorkspace
                    .teamsF()
                    ?.firstOrNull { it.id == event.team?.id }
                team?.let { UserSpace(currentWorkspace, team = it) }
            }
            else -> {
                workspace?.let { UserSpace(workspace) }
            }
        }
    }

    /**
     * Sets eventId right away, before the response arrives. A response without event data is
     * ignored.
     */
    fun loadEvent(eventId: String) {
        this.eventId.value = eventId
        loadEventDisposable?.dispose()
        loadEventDisposable = eventRepository.getEvent(eventId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                Log.d(TAG, "Event Received: $response")
                response.data?.scheduledEvent?.scheduledEventF?.let {
                    // The space is set before eventData, so observers of eventData see a matching
                    // space. initialEventData, previousUpdateEventData and eventData all reset to
                    // the server copy, which replaces any local edit still in flight.
                    eventUserSpace.value = findEventUserSpace(it) ?: boardUserSpace.value
                    initialEventData.value = it
                    previousUpdateEventData.value = it
                    eventData.value = it
                    eventUserSpace.value?.let { userSpace ->
                        eventUserSpaceSubject.onNext(userSpace)
                    }
                }
            }, { error ->
                error.printStackTrace()
            }) {
                Log.d(TAG, "Event Loading Complete")
            }
            .also { disposable.add(it) }
    }

    /**
     * Does nothing until an event is loaded. A null flag counts as false, so the event alone is
     * deleted. With the flag true, the series is cut at this event instead. The loading indicator
     * is cleared on both success and failure, but only success marks the event as deleted.
     */
    fun deleteEvent() {
        val event = eventData.value ?: return
        loadingDialog.value = true
        val isAllFollowingDeleted = isAllFollowingTasksShouldBeChanged.value ?: false
        val deleteCompletable =
            if (isAllFollowingDeleted) {
                eventRepository.cutRecurringEvent(event.id, deleteCacheFirst = false, cachedEvent = event)
            } else {
                eventRepository.deleteEvent(event.id, changeStatusIfNotMine = false)
            }
        disposable.add(deleteCompletable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.value = false
                eventDeleted.value = true
                Log.d(TAG, "Event Deleted: $event")
            }, { error ->
                loadingDialog.value = false
                Log.d(TAG, "Event Loading Error: $error")
            }))
    }

    fun updateTitle(title: String) {
        updateEvent(copyFunction = { it.copy(title = title) })
    }

    /**
     * Sent as RECURRENT_ONLY, so the pipeline never takes the plain update path for a rule change.
     * The first matching day is searched from the event's start up to three years later. It keeps
     * the original hour, minute and second: for a 10:30 start, if getFirstDay returns a Wednesday,
     * startAt becomes that Wednesday at 10:30:00. If no day is found, startAt stays unchanged.
     */
    fun updateRecurrentRule(repeat: RepeatTypeDialog.Repeat) {
        updateEvent(recurrentException = RecurrentException.RECURRENT_ONLY) { data ->
            val rule = data.recurrenceRule
            // Uses the viewer's first-day-of-week setting, or Monday when the setting is absent.
            val firstDayOfWeek = viewerRepository.viewerSubject.value?.settings?.firstDayOfWeek?.toInt() ?: Calendar.MONDAY

            // Throws if the event has no start date.
            val calendar = data.startAtDate()?.toGregorianCalendar()!!
            val preExistingEventNextEventFirstDateTime = data.startAtDate()
                ?.apply { addYears(3) }
                ?.toGregorianCalendar()!!
            val firstDay = repeat.getFirstDay(
                dayCalendar = calendar,
                repeatStartDayCalendar = calendar,
                untilDay = preExistingEventNextEventFirstDateTime,
                firstDayOfWeek = firstDayOfWeek,
            )
            firstDay?.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
            firstDay?.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))
            firstDay?.set(Calendar.SECOND, calendar.get(Calendar.SECOND))

            // rruleText is sent empty. The rrule is built from the original start date, not from
            // the adjusted first day.
            val newRule = ScheduledEventF.RecurrenceRule(
                frequency = repeat.toRecurrenceFrequencyType() ?: RecurrenceFrequencyType.UNKNOWN__,
                rruleText = "",
                rrule = repeat.toRrule(data.startAtDate()?.toGregorianCalendar(), firstDayOfWeek) ?: "",
            )
            data.copy(
                startAt = firstDay?.toIsoOrNull() ?: data.startAt,
                recurrenceRule = newRule,
            )
        }
    }

    /**
     * SINGLE_ONLY makes the pipeline send a plain update. Because
     * createRecurrenceExceptionIfNeeded is false, an instance keeps its eventType rather than
     * becoming a RecurrenceException.
     */
    fun updateStatus(status: UserParticipantStatus) {
        updateEvent(
            recurrentException = RecurrentException.SINGLE_ONLY,
            createRecurrenceExceptionIfNeeded = false,
            copyFunction = StatusUpdater(status),
        )
    }

    fun updateDescription(description: String) {
        updateEvent(copyFunction = { it.copy(description = description) })
    }

    fun updateLocation(location: String) {
        updateEvent(copyFunction = { it.copy(location = location) })
    }

    fun updateColor(color: String) {
        updateEvent(copyFunction = { it.copy(color = color) })
    }

    fun updateRemind(remindPeriod: RemindPeriod) {
        updateEvent(copyFunction = RemindDateUpdater(remindPeriod))
    }

    /**
     * Recurring events are sent as RECURRENT_SLICE_ONLY, so they skip both the plain and the
     * template branches. A calendar that can't be converted leaves that bound unchanged.
     */
    fun updateDateTime(startAt: Calendar, endAt: Calendar) {
        val event = eventData.value
        val eventType = event?.eventType
        val isRecurrent = event != null && eventType != null && eventType.isRecurring()
        val recurrentException = if (isRecurrent) RecurrentException.RECURRENT_SLICE_ONLY else null
        updateEvent(recurrentException = recurrentException, copyFunction = {
            it.copy(
                startAt = startAt.toIsoOrNull() ?: it.startAt,
                endAt = endAt.toIsoOrNull() ?: it.endAt,
            )
        })
    }

    /**
     * Does nothing if the space is unchanged or no event is loaded.
     */
    fun updateUserspace(userSpace: UserSpace) {
        if (eventUserSpace.value == userSpace) return
        val oldEventData = eventData.value ?: return

        // Instances are moved through the debounced pipeline with updateQueries set. The new space
        // travels in the request and is what the slice branch uses.
        if (oldEventData.eventType == RecurrenceType.RecurrenceInstance) {
            updateEvent(true, RecurrentException.RECURRENT_SLICE_ONLY, userSpace = userSpace, copyFunction = {
                it.copy(
                    project = userSpace.project?.let { project ->
                        ScheduledEventF.Project(id = project.id, name = project.name)
                    },
                    team = userSpace.team?.let { team ->
                        ScheduledEventF.Team(id = team.id, name = team.name)
                    },
                    workspace = ScheduledEventF.Workspace(id = userSpace.workspace.id),
                )
            })
            return
        }
        // Other events bypass the pipeline and use a dedicated space update. Project and team are
        // rebuilt from the space and become null when it has none.
        val newEventData = oldEventData.copy(
            project = userSpace.project?.let { project ->
                ScheduledEventF.Project(id = project.id, name = project.name)
            },
            team = userSpace.team?.let { team ->
                ScheduledEventF.Team(id = team.id, name = team.name)
            },
            workspace = ScheduledEventF.Workspace(id = userSpace.workspace.id),
        )
        // The change is applied locally before the request. On failure, the event's workspace,
        // project and team, the user space and its subject are restored.
        val oldUserSpace = eventUserSpace.value
        eventData.value = newEventData
        eventUserSpace.value = userSpace
        eventUserSpaceSubject.onNext(userSpace)
        eventRepository.updateEventUserSpace(newEventData, userSpace)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "Event User Space Updated: $userSpace")
            }, { throwable ->
                eventData.value = eventData.value?.copy(
                    project = oldEventData.project,
                    team = oldEventData.team,
                    workspace = oldEventData.workspace,
                )
                eventUserSpace.value = oldUserSpace
                oldUserSpace?.let { eventUserSpaceSubject.onNext(it) }
                Log.e(TAG, "Event Update Error: $throwable", throwable)
            })
    }

    /**
     * Every field edit funnels through here, and nothing happens until an event is loaded.
     * copyFunction is applied to the current local event, not the confirmed one, so several quick
     * edits build on each other within one debounce window.
     */
    fun updateEvent(
        updateQueries: Boolean = false,
        recurrentException: RecurrentException? = null,
        createRecurrenceExceptionIfNeeded: Boolean = true,
        userSpace: UserSpace? = null,
        updateBoardWithDelay: Boolean = false,
        copyFunction: (ScheduledEventF) -> ScheduledEventF,
    ) {
        val event = eventData.value ?: return
        // Turns the edit into a recurrence exception only when "only this" was explicitly chosen
        // (false, not null), the event is an instance, and the caller allows it.
        val isSlice = isAllFollowingTasksShouldBeChanged.value == false &&
                        event.eventType == RecurrenceType.RecurrenceInstance &&
                        createRecurrenceExceptionIfNeeded
        val newEvent = if (isSlice) {
            copyFunction(event).copy(eventType = RecurrenceType.RecurrenceException)
        } else {
            copyFunction(event)
        }
        // Data-class equality. An edit that changes nothing, such as setting the same title again,
        // sends no request.
        if (newEvent == event) return
        eventData.value = newEvent

        eventUpdateSubject.onNext(UpdateRequest(
            newEvent,
            updateQueries,
            recurrentException,
            userSpace,
            updateBoardWithDelay,
        ))
    }

    /**
     * Removes the participant locally before the request. For an instance, a null flag counts as
     * all following. The local event becomes a RecurrenceException if it was an instance and
     * Single otherwise. On error the failure is only printed, and eventData keeps the local
     * change.
     */
    fun deleteParticipant(participantId: String) {
        val event = eventData.value ?: return
        val participants = event.participants.filter { it.id != participantId }
        val isRecurrentSlice = event.eventType == RecurrenceType.RecurrenceInstance
        val scope = if (isRecurrentSlice && isAllFollowingTasksShouldBeChanged.value != false) {
            RecurrenceScope.AllFollowing
        } else {
            RecurrenceScope.OnlyThis
        }
        val newEvent = event.copy(
            participants = participants,
            eventType = if (isRecurrentSlice) {
                RecurrenceType.RecurrenceException
            } else {
                RecurrenceType.Single
            },
        )
        eventData.value = newEvent

        disposable.add(eventRepository.deleteParticipant(newEvent, participantId, scope)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("TaskDetailsViewModel", "Participant Deleted: $participantId")
            }, { error ->
                error.printStackTrace()
            }))
    }

    fun addParticipants(emailList: List<Participant>) {
        // Each new participant id is a fresh ObjectId, then "_", then the event id. Entries that
        // are not Participant.User get a UserF that carries only the email. Everyone starts as an
        // invited Member with 0.0.
        val participants = emailList.map { participant ->
            val participantId = ObjectId.get().toHexString() + "_" + eventData.value?.id
            val user = (participant as? Participant.User)?.userF
                ?: UserF("", "", participant.email, "")
            ScheduledEventF.Participant(
                participantId,
                ScheduledEventF.User(userF = user),
                UserParticipantStatus.Invited,
                0.0,
                UserParticipantSystemRole.Member,
            )
        }
        // Checked after the mapping. Without an event nothing is sent, and the ids built above are
        // discarded.
        val event = eventData.value ?: return
        val isRecurrentSlice = event.eventType == RecurrenceType.RecurrenceInstance
        val scope = if (isRecurrentSlice && isAllFollowingTasksShouldBeChanged.value != false) {
            RecurrenceScope.AllFollowing
        } else {
            RecurrenceScope.OnlyThis
        }
        val newParticipants = event.participants + participants
        val newEvent = event.copy(
            participants = newParticipants,
            eventType = if (isRecurrentSlice) {
                RecurrenceType.RecurrenceException
            } else {
                RecurrenceType.Single
            },
        )
        eventData.value = newEvent

        disposable.add(eventRepository.addParticipants(newEvent, participants, scope)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reloads the event and refreshes the viewer, so server-side data replaces the
                // locally built participants.
                loadEvent(event.id)
                viewerRepository.updateViewer()
                Log.d("TaskDetailsViewModel", "Participant Added: $emailList")
            }, { error ->
                error.printStackTrace()
            }))
    }

    /**
     * Updates the participant's status locally, then sends it.
     */
    fun changeParticipantStatus(
        participantId: String,
        status: UserParticipantStatus,
        canUpdateAllFollowings: Boolean = false,
    ) {
        val event = eventData.value ?: return
        val participants = event.participants.toMutableList().apply {
            replaceAll { participant ->
                if (participant.id == participantId) {
                    participant.copy(status = status)
                } else {
                    participant
                }
            }
        }
        // The all-following path needs both the caller's permission and an explicit true flag.
        val isRecurrentSlice = canUpdateAllFollowings && isAllFollowingTasksShouldBeChanged.value == true
        val newEventId = if (isRecurrentSlice) ObjectId.get().toHexString() else null
        val suffix = if (isRecurrentSlice) {
            event.startAtDate()?.toRecurrentItemSuffix()
        } else {
            null
        }
        // With the all-following path, the local event gets a new id: a fresh ObjectId followed by
        // the start-date suffix. The request gets the original id, the bare new id, and the
        // selected space, which must be non-null.
        val instanceRecurrenceId =
            if (newEventId != null) {
                newEventId + suffix
            } else {
                null
            }
        val newEvent = if (isRecurrentSlice) {
            event.copy(id = instanceRecurrenceId!!, participants = participants)
        } else {
            event.copy(participants = participants)
        }
        eventData.value = newEvent

        disposable.add(eventRepository.changeParticipantStatus(
            event.id,
            newEvent,
            participantId,
            status,
            newEventId,
            viewerRepository.selectedUserSpace.value?.toShort()!!,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the all-following path reloads, using the new instance id, and refreshes
                // the board now and again after 500 ms.
                if (instanceRecurrenceId != null) {
                    loadEvent(instanceRecurrenceId)
                    viewerRepository.updateData()
                    viewerRepository.updateDataWithDelay(500L)
                }
                Log.d("TaskDetailsViewModel", "Participant Status Changed: $participantId")
            }, { error ->
                error.printStackTrace()
            }))
    }

    fun shouldExpandParticipants(): Boolean = eventRepository.shouldExpandParticipants()

    fun setShouldExpandParticipants(expand: Boolean) {
        eventRepository.setShouldExpandParticipants(expand)
    }

    /**
     * Compares the organizer's user id with the viewer's id.
     */
    fun isOrganiser(): Boolean = eventData.value?.organizer?.userF?.id == viewerRepository.getUserId()

    /**
     * Returns the first participant whose user id matches the viewer's, or null if none matches or
     * no event is loaded.
     */
    val myParticipant: ScheduledEventF.Participant? get() {
        eventData.value?.participants?.forEach { participant ->
            if (participant.user?.userF?.id == viewerRepository.getUserId()) {
                return participant
            }
        }
        return null
    }

    val userId get() = viewerRepository.getUserId()

    fun shouldExpandFiles(): Boolean = eventRepository.shouldExpandFiles()
    fun setShouldExpandFiles(expand: Boolean) {
        eventRepository.setShouldExpandFiles(expand)
    }

    /**
     * Sends the image through uploadAvatar and falls back to the URI text when no file name is
     * found. Both success and failure carry descriptionImageId, so the collector can match the
     * result to its placeholder. tryEmit drops values that don't fit the buffer.
     */
    fun uploadDescriptionImage(uri: Uri, descriptionImageId: String) {
        disposable.add(attachmentRepository.uploadAvatar(uri, context.getFileName(uri) ?: uri.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    descriptionAttachmentUploadedStream.tryEmit(descriptionImageId to it)
                    Log.d(TAG, "Description attachment uploaded: $it")
                }, { throwable ->
                    descriptionAttachmentUploadErrorStream.tryEmit(descriptionImageId)
                    Log.d(TAG, "Description attachment uploading Error: $throwable")
                }))
    }

    /**
     * A single fresh id serves as both the task id and its only target's id. Progress then shows
     * up in attachmentStatuses through the repository's state stream. Resuming is disabled, and
     * refId throws if no event is loaded.
     */
    fun uploadFile(uri: Uri) {
        val downloadId = ObjectId.get().toHexString()
        uploadRepository.download(DownloadTask(
            DownloadInfo(
                id = downloadId,
                targetList = listOf(
                    DownloadTarget.UrlFile(
                        id = downloadId,
                        fileName = context.getFileName(uri) ?: uri.toString(),
                        requestUri = uri,
                        totalBytes = uri.length(context),
                        supportResuming = false,
                        refType = AttachmentReferenceType.ScheduledEvent,
                        refId = eventData.value?.id!!,
                    ),
                ),
            ),
        ))
    }

    /**
     * Reuses the same DownloadInfo, so status updates stay under the same map key.
     */
    fun retryUploading(downloadInfo: DownloadInfo) {
        uploadRepository.download(DownloadTask(
            downloadInfo,
        ))
    }

    /**
     * Only forwards the cancel to the upload repository.
     */
    fun cancelUploading(downloadInfo: DownloadInfo) {
        uploadRepository.cancel(downloadInfo)
    }

    /**
     * clear() runs first, which also drops a request still waiting in the one-second debounce. The
     * update below then sends the current event against previousUpdateEventData when it differs
     * from the loaded one and the flag is not true. That subscription is not added to the
     * composite, so clear() has no effect on it.
     */
    override fun onCleared() {
        disposable.clear()
        if (initialEventData.value != eventData.value &&
            previousUpdateEventData.value != null &&
            isAllFollowingTasksShouldBeChanged.value != true) {
            eventData.value?.let { event ->
                eventRepository.updateEvent(previousUpdateEventData.value!!, event, true)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { error ->
                        error.printStackTrace()
                    })
            }
        }
    }
}
