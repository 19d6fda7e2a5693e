/*
 * A screen model that loads one scheduled event, applies edits to it and sends them to the
 * backend, while also debouncing note edits and uploading images for the event description.
 * loadEvent feeds an id into loadEventSubject, whose subscription fills event, eventF,
 * previousEventData and initialEvent. updateEventDescription changes the working copy in eventF
 * and pushes an EventUpdateRequest, which is either sliced or updated against previousEventData
 * and then becomes the new baseline. Edits expect a loaded event, since the update paths
 * dereference previousEventData with !!. Every subscription goes into one CompositeDisposable that
 * onCleared clears.
 */
package com.obvolin.obvolin.ui.description.event

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.NotesRepository
import com.obvolin.obvolin.domain.ScheduledEventRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getFileName
import com.obvolin.obvolin.extensions.logD
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.RecurrenceType
import com.obvolin.obvolin.ui.event.details.RecurrentException
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EventDescriptionViewModel @Inject constructor(
    private val noteRepository: NotesRepository,
    private val viewerRepository: ViewerRepository,
    private val attachmentRepository: AttachmentRepository,
    private val eventRepository: ScheduledEventRepository,
    private val context: Application
) : ViewModel() {


    /**
     * Holds the note, event, load and upload subscriptions so that onCleared can dispose them
     * together.
     */
    private val disposable = CompositeDisposable()

    // NOTE PROPERTIES
    val createNoteMode: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Baseline note passed to updateNote and replaced after each successful update; it must be
     * non-null whenever an update fires outside create mode.
     */
    val previousUpdateNoteData = MutableLiveData<NoteF?>()
    /**
     * The subscription reads only the note field of each request, so its previous field plays no
     * part here.
     */
    val noteUpdateSubject = PublishSubject.create<UpdateRequest>()
    val noteDeleted = MutableLiveData(false)
    val noteChanged = MutableLiveData(false)
    val noteCreated = MutableLiveData(false)

    // EVENT PROPERTIES
    val event = MutableLiveData<ScheduledEventF>()
    val eventId = MutableLiveData<String>()
    val eventUserSpace = MutableLiveData<UserSpace?>()
    val boardUserSpace = MutableLiveData<UserSpace?>()
    val initialEvent: MutableLiveData<ScheduledEventF?> = MutableLiveData()

    /**
     * Last version known to be persisted, used as the base for slicing or updating; it is replaced
     * only when a request completes or an event loads.
     */
    val previousEventData = MutableLiveData<ScheduledEventF>()
    /**
     * Working copy that edits are applied to; event catches up only on success or when
     * instantlyUpdateEvent is set.
     */
    val eventF = MutableLiveData<ScheduledEventF>()

    val loadingDialog = MutableLiveData(false)
    val eventDeleted = MutableLiveData(false)

    val loadEventSubject = PublishSubject.create<String>()

    val eventUpdateSubject = PublishSubject.create<EventUpdateRequest>()

    /**
     * Null means no choice has been made yet; true sends non-single recurrent edits to sliceEvent
     * and skips the RecurrenceException conversion in updateEventDescription.
     */
    val isAllFollowingTasksShouldBeChanged = MutableLiveData<Boolean>(null)

    init {
        // Snapshot taken at construction, used as the fallback when an event's own user space
        // can't be resolved.
        boardUserSpace.value = viewerRepository.selectedUserSpace.value

        // Three edits within one second yield a single update carrying the last note; switchMap
        // drops an in-flight update once a newer request passes the debounce.
        noteUpdateSubject.debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).switchMapCompletable { (f) ->
            if (createNoteMode.value == true) {
                // In create mode edits are not sent, because there is no stored note to update
                // yet.
                Completable.complete()
            } else {
                // Set before the request runs, so it also marks edits whose update later fails.
                noteChanged.value = true
                noteRepository.updateNote(previousUpdateNoteData.value!!, f).observeOn(
                    AndroidSchedulers.mainThread()
                ).doOnComplete {
                    previousUpdateNoteData.value = f
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            logD("Note Updated")
        }, {
            logD("Note Update Error: $it")
        }).let { disposable.add(it) }

        // Without a debounce, each edit replaces the pending request; errors are logged and
        // completed per request so the subject stays subscribed after a failure.
        eventUpdateSubject.switchMapCompletable { (f, recurrentException, userSpace) ->
            when (recurrentException) {
                // These two exception kinds always slice, whatever
                // isAllFollowingTasksShouldBeChanged holds.
                RecurrentException.RECURRENT_ONLY,
                RecurrentException.RECURRENT_SLICE_ONLY -> eventRepository.sliceEvent(
                    previousEventData.value!!,
                    f,
                    userSpace ?: eventUserSpace.value!!
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).doOnComplete {
                    logD("Event slice successful")
                    previousEventData.value = f
                    event.value = f
                    eventF.value = f
                    // The slice path refreshes repository data twice, at once and again through
                    // the delayed call; the plain update path below does neither.
                    viewerRepository.updateData()
                    viewerRepository.updateDataWithDelay(500)
                }

                else -> {
                    // With the flag true, a null or non-single exception slices, for example,
                    // while SINGLE_ONLY falls through to updateEvent.
                    if (isAllFollowingTasksShouldBeChanged.value == true && recurrentException != RecurrentException.SINGLE_ONLY) {
                        eventRepository.sliceEvent(
                            previousEventData.value!!,
                            f,
                            userSpace ?: eventUserSpace.value!!
                        ).observeOn(
                            AndroidSchedulers.mainThread()
                        ).doOnComplete {
                            logD("Event slice successful")
                            previousEventData.value = f
                            event.value = f
                            eventF.value = f
                            viewerRepository.updateData()
                            viewerRepository.updateDataWithDelay(500)
                        }
                    } else {
                        // updateEvent yields a Single, so its value is only used to trigger the
                        // state updates and is then discarded.
                        eventRepository.updateEvent(previousEventData.value!!, f, true)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                logD("Event update successful")
                                previousEventData.value = f
                                event.value = f
                                eventF.value = f

                            }.ignoreElement()
                    }
                }
            }.doOnError { logD("Event Update Error: $it") }.onErrorComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            logD("Event Updated successfully")
        }, {
            logD("Event Update Error: $it")
        }).let { disposable.add(it) }

        // switchMap cancels a running load when a new id arrives; each emission from getEvent
        // overwrites all four event fields, initialEvent included.
        loadEventSubject
            .switchMapCompletable { id ->
                eventRepository.getEvent(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        logD("Event Received: $it")
                        it.data?.scheduledEvent?.scheduledEventF?.let { f ->
                            eventUserSpace.value = findEventUserSpace(f) ?: boardUserSpace.value
                            event.value = f
                            eventF.value = f
                            previousEventData.value = f
                            initialEvent.value = f
                        }
                    }
                    .ignoreElements()
            }
            .subscribe(
                {
                },
                {
                    logD("Event Loading Error: $it")
                }
            )
            .let { disposable.add(it) }

    }

    fun loadEvent(eventId: String) {
        logD("load")
        this.eventId.value = eventId
        loadEventSubject.onNext(eventId)
    }

    /**
     * Checks project, then team, then bare workspace; an event whose project id isn't among its
     * workspace's projects yields null rather than the workspace alone.
     */
    fun findEventUserSpace(event: ScheduledEventF): UserSpace? {
        val availableWorkspaces = viewerRepository.workspaces.value
        val workspace = availableWorkspaces?.firstOrNull { it.id == event.workspace.id }
        return when {
            event.project != null -> workspace?.let { ws ->
                ws.projectsF()
                    ?.firstOrNull { it.id == event.project?.id }
                    ?.let { UserSpace(ws, project = it) }
            }

            event.team != null -> workspace?.let { ws ->
                ws.teamsF()?.firstOrNull { it.id == event.team?.id }
                    ?.let { UserSpace(ws, team = it) }
            }

            workspace != null -> UserSpace(workspace)
            else -> null
        }
    }


    /**
     * For a RecurrenceInstance with the flag null or false and createRecurrenceExceptionIfNeeded
     * true, the result is retyped as RecurrenceException; with the flag true the type is left as
     * updateFunction returns it.
     */
    fun updateEventDescription(
        recurrentException: RecurrentException? = null,
        userSpace: UserSpace? = null,
        createRecurrenceExceptionIfNeeded: Boolean = true,
        instantlyUpdateEvent: Boolean = false,
        updateFunction: ScheduledEventF.() -> ScheduledEventF
    ) {
        // Does nothing until an event has been loaded into eventF.
        val event = eventF.value ?: return
        val updatedEvent = if (isAllFollowingTasksShouldBeChanged.value == true) {
            event.run(updateFunction)
        } else {
            if (event.eventType == RecurrenceType.RecurrenceInstance && createRecurrenceExceptionIfNeeded) {
                event.run(updateFunction).copy(
                    eventType = RecurrenceType.RecurrenceException
                )
            } else {
                event.run(updateFunction)
            }
        }
        eventF.value = updatedEvent
        if (instantlyUpdateEvent) {
            this.event.value = updatedEvent
        }
        eventUpdateSubject.onNext(
            EventUpdateRequest(
                updatedEvent,
                recurrentException = recurrentException,
                userSpace = userSpace
            )
        )
    }

    override fun onCleared() {
        disposable.clear()
    }

    /**
     * Number of description uploads not yet finished; each one adds one on start and subtracts one
     * on success or error.
     */
    val ongoingUploads = MutableLiveData(0)


    internal fun observeDescriptionAttachmentUploadedEvents(): SharedFlow<Pair<String, String>> {
        return descriptionAttachmentUploadedStream.asSharedFlow()
    }

    /**
     * With no replay and one buffer slot that drops the oldest, tryEmit never waits; collectors
     * that aren't subscribed miss uploads, and a slow collector sees only the newest.
     */
    private val descriptionAttachmentUploadedStream by lazy {
        MutableSharedFlow<Pair<String, String>>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    internal fun observeDescriptionAttachmentUploadErrorEvents(): SharedFlow<String> {
        return descriptionAttachmentUploadErrorStream.asSharedFlow()
    }

    private val descriptionAttachmentUploadErrorStream by lazy {
        MutableSharedFlow<String>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * The file name falls back to the URI string when none is found, and the result is emitted
     * paired with descriptionImageId so the caller can match it to its placeholder.
     */
    fun uploadDescriptionImage(uri: Uri, descriptionImageId: String) {
        ongoingUploads.value = (ongoingUploads.value ?: 0) + 1
        disposable.add(
            attachmentRepository.uploadAvatar(uri, context.getFileName(uri) ?: uri.toString())
                .delay(800, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        descriptionAttachmentUploadedStream.tryEmit(Pair(descriptionImageId, it))
                        // The fallback of 1 makes a missing count end at 0 instead of going
                        // negative.
                        ongoingUploads.value = (ongoingUploads.value ?: 1) - 1
                        logD("Description attachment uploaded: $it")
                    },
                    {
                        descriptionAttachmentUploadErrorStream.tryEmit(descriptionImageId)
                        ongoingUploads.value = (ongoingUploads.value ?: 1) - 1
                        logD("Description attachment uploading Error: $it")
                    }
                ))
    }


}

/**
 * Note edit pushed into noteUpdateSubject.
 */
data class UpdateRequest(
    val note: NoteF,
    val previous: NoteF? = null
)

/**
 * A null userSpace means the request uses eventUserSpace, the space resolved when the event
 * loaded.
 */
data class EventUpdateRequest(
    val event: ScheduledEventF,
    val recurrentException: RecurrentException?,
    val userSpace: UserSpace?
)
