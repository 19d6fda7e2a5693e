/*
 * Keeps the app's GraphQL subscription streams open while any activity exists, and routes each
 * server event to a handler, a local cache or a shared subject. Every stream is a pipeline built
 * from the subscribeOnEvents trigger. When the trigger emits Unit, the pipeline opens its server
 * subscriptions through EventService and passes each item to a per-entity handler, TagCacheHelper,
 * CommentsCacheHelper or one of the companion subjects. All pipelines live in the shared
 * disposable. stopSubscription clears them, closes the websocket and rebuilds them idle, so
 * nothing flows until startSubscription emits the trigger again. Lifecycle callbacks registered in
 * init call start when the first activity is created and stop when the last one is destroyed.
 */
package com.obvolin.obvolin.domain

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.ws.closeConnection
import com.obvolin.obvolin.extensions.removeProject
import com.obvolin.obvolin.extensions.removeTeam
import com.obvolin.obvolin.extensions.removeWorkspace
import com.obvolin.obvolin.network.ApolloSubscriptionClientHolder
import com.obvolin.obvolin.network.WebSocketReconnectException
import com.obvolin.obvolin.network.event.EventService
import com.obvolin.obvolin.network.event.handlers.AttachmentCreateSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.AttachmentDeleteSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.NoteCreateSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.ProjectCreatedSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.ScheduledEventCreateSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.TaskCreateSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.TeamCreatedSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.TimeblockCreateSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.UserChangesSubscriptionHandler
import com.obvolin.obvolin.network.event.handlers.WorkspaceCreateSubscriptionHandler
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper
import com.obvolin.obvolin.storage.tag.TagCacheHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Held as a singleton, so only one set of pipelines and one lifecycle callback are registered for
 * the application.
 */
@Singleton
class EventRepository @Inject constructor(
    private val eventService: EventService,
    private val sharedPreferences: SharedPreferences,
    private val taskCreateSubscriptionHandler: TaskCreateSubscriptionHandler,
    private val scheduledEventCreateSubscriptionHandler: ScheduledEventCreateSubscriptionHandler,
    private val timeblockCreateSubscriptionHandler: TimeblockCreateSubscriptionHandler,
    private val noteCreateSubscriptionHandler: NoteCreateSubscriptionHandler,
    private val projectCreatedSubscriptionHandler: ProjectCreatedSubscriptionHandler,
    private val teamCreatedSubscriptionHandler: TeamCreatedSubscriptionHandler,
    private val workspaceCreateSubscriptionHandler: WorkspaceCreateSubscriptionHandler,
    private val userChangesSubscriptionHandler: UserChangesSubscriptionHandler,
    private val attachmentCreateSubscriptionHandler: AttachmentCreateSubscriptionHandler,
    private val attachmentDeleteSubscriptionHandler: AttachmentDeleteSubscriptionHandler,
    private val apolloClient: ApolloClient,
    private val context: Application,
    private val apollo: ApolloSubscriptionClientHolder,
    private val tagCacheHelper: TagCacheHelper,
    private val commentsCacheHelper: CommentsCacheHelper
) {

    /**
     * Trigger shared by every pipeline. As a PublishSubject it does not replay, so an emission
     * only reaches pipelines that are already subscribed. Each pipeline turns it into a Flowable
     * with DROP and flatMaps with concurrency 1. While that pipeline's server stream is open,
     * later emissions are dropped, so a repeated start does not open a second copy of the stream.
     */
    val subscribeOnEvents = PublishSubject.create<Unit>()

    /**
     * Owns every pipeline subscription. Each subscribeTo method adds to whichever instance this
     * field holds at the moment it runs, and stopSubscription swaps in a new instance before
     * rebuilding.
     */
    var disposable: CompositeDisposable = CompositeDisposable()

    init {
        // The pipelines must exist before the emission below, or the trigger would be lost.
        subscribeToAllSubscriptions()
        // Opens the server streams at once when a token is stored. A later startSubscription
        // emission from the first activity is then dropped by pipelines whose streams are still
        // open.
        if (isLoggedIn()) subscribeOnEvents.onNext(Unit)
        // Subscriptions stay active while at least one activity exists
        context.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            // Counts live activities by hashCode, so adding the same instance twice still counts
            // once. Example: A created (size 1, start), B created (2), A destroyed (1), B
            // destroyed (0, stop).
            val createdActivities = mutableSetOf<Int>()

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                createdActivities.add(activity.hashCode())

                // Only the move from zero to one activity starts the streams; later activities
                // find them already running.
                if (createdActivities.size == 1) {
                    startSubscription()

                    Log.d(TAG, "Start All Subscriptions")
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                createdActivities.remove(activity.hashCode())

                // Only the destruction of the last tracked activity tears the streams down.
                if (createdActivities.size == 0) {
                    Log.d(TAG, "Stop All Subscriptions")

                    stopSubscription()
                }
            }

            // These callbacks play no part in the count and are left empty.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    /**
     * Treats a missing or empty "Token" preference as logged out; the empty default makes an
     * absent key behave like an empty value.
     */
    fun isLoggedIn(): Boolean {
        val token = sharedPreferences.getString("Token", "")
        return !token.isNullOrEmpty()
    }

    /**
     * Tears down and re-arms the pipelines. Clearing disposes every pipeline subscription. The
     * websocket is closed with a WebSocketReconnectException as the reason. The pipelines are then
     * rebuilt, but they stay idle until subscribeOnEvents emits.
     */
    fun stopSubscription() {
        disposable.clear()
        // The rebuild below adds its pipelines to this new instance.
        disposable = CompositeDisposable()
        apollo.apolloClient.subscriptionNetworkTransport.closeConnection(
            WebSocketReconnectException()
        )
        // Also revives pipelines that ended on an error, since an Rx subscription that has
        // received onError stays terminated.
        subscribeToAllSubscriptions()
    }

    /**
     * Emits false on ViewerRepository.LOGOUT_SUBJECT, rebuilds the pipelines if the container was
     * disposed, and then opens the streams only when a token is stored.
     */
    fun startSubscription() {
        ViewerRepository.LOGOUT_SUBJECT.onNext(false)
        // clear() in stopSubscription does not dispose the container, so this branch runs only if
        // the container was disposed through the public field. Adding to a disposed
        // CompositeDisposable would dispose each new pipeline at once.
        if (disposable.isDisposed) {
            stopSubscription()
        }
        if (isLoggedIn()) {
            subscribeOnEvents.onNext(Unit)
        } else {
            // Without a token nothing is emitted, and the pipelines stay idle until another start.
            Log.d(TAG, "Can't log in")
        }
    }

    /**
     * Builds at least one pipeline per entity kind; none of them contacts the server until the
     * trigger fires.
     */
    private fun subscribeToAllSubscriptions() {
        // Drops whatever pipelines the current container already holds, so calling this again does
        // not leave duplicate handlers behind.
        disposable.clear()

        subscribeToTaskEvents()
        subscribeToScheduleEventEvents()
        subscribeToAttachmentEvents()
        subscribeToNoteEvents()
        subscribeToProjectEvents()
        subscribeToTeamEvents()
        subscribeToWorkspaceEvents()
        subscribeToAppConnectionEvents()
        subscribeToUserEvents()
        subscribeToGlobalEvents()
        subscribeToFolderEvents()
        subscribeToTagsEvents()
        subscribeToChatMessagesEvents()
    }

    /**
     * Created and updated tasks share one pipeline and one handler. Each item is a pair of the
     * event's transaction and the task fragment, while deletions flow separately as bare ids.
     */
    private fun subscribeToTaskEvents() {
        // subscribeOn only affects where the pipeline subscribes to the trigger. With no
        // observeOn, handler calls run on whichever thread emits the item.
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    // Runs once per accepted trigger. The filter drops responses without a
                    // taskCreated payload, so the !! reads after it do not meet null for that
                    // field.
                    eventService.observeTaskCreated()
                        .filter { it.data?.taskCreated != null }
                        .map { it.data!!.taskCreated!! }
                        .map { Pair(it.transaction, it.task.taskF) }
                        .mergeWith(eventService.observeTaskUpdated()
                            .filter { it.data?.taskUpdated != null }
                            .map { it.data!!.taskUpdated!! }
                            .map { Pair(it.transaction, it.task.taskF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, newTask) ->
                    Log.d(TAG, "Task Updated: $newTask")

                    // Creation and update events both reach handleEvent, together with their
                    // transaction.
                    taskCreateSubscriptionHandler.handleEvent(event, newTask)
                }, { it.printStackTrace() })
        )

        // An error reaches the printStackTrace consumer and ends only this pipeline; it stays
        // ended until stopSubscription rebuilds all of them.
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    // Only the deleted task's id is passed on to LogTaskDeleted.
                    eventService.observeTaskDeleted()
                        .filter { it.data?.taskDeleted != null }
                        .map { it.data!!.taskDeleted!!.task.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(LogTaskDeleted, { it.printStackTrace() })
        )
    }

    /**
     * Scheduled events follow the task pattern, but a deletion goes to the same handler's
     * handleDeleteEvent.
     */
    private fun subscribeToScheduleEventEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeScheduledEventCreated()
                        .filter { it.data?.scheduledEventCreated != null }
                        .map { it.data!!.scheduledEventCreated!! }
                        .map { Pair(it.transaction, it.scheduledEvent.scheduledEventF) }
                        .mergeWith(eventService.observeScheduledEventUpdated()
                            .filter { it.data?.scheduledEventUpdated != null }
                            .map { it.data!!.scheduledEventUpdated!! }
                            .map { Pair(it.transaction, it.scheduledEvent.scheduledEventF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, newEvent) ->
                    Log.d(TAG, "Event Updated: $newEvent")

                    scheduledEventCreateSubscriptionHandler.handleEvent(event, newEvent)
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeScheduledEventDeleted()
                        .filter { it.data?.scheduledEventDeleted != null }
                        .map { it.data!!.scheduledEventDeleted!!.scheduledEvent.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d(TAG, "ScheduledEvent Deleted: $it")

                    // No transaction is read from the delete payload, so null is passed in its
                    // place alongside the event id.
                    scheduledEventCreateSubscriptionHandler.handleDeleteEvent(null, it)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Attachments use two handlers, one for created and updated and one for deletions; deletions
     * are also published on ATTACHMENT_DELETED_SUBJECT.
     */
    private fun subscribeToAttachmentEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeAttachmentCreated()
                        .filter { it.data?.attachmentCreated != null }
                        .map { it.data!!.attachmentCreated!! }
                        .map { Pair(it.transaction, it.attachment.attachmentF) }
                        .mergeWith(eventService.observeAttachmentUpdated()
                            .filter { it.data?.attachmentUpdated != null }
                            .map { it.data!!.attachmentUpdated!! }
                            .map { Pair(it.transaction, it.attachment.attachmentF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, attachmentSubscription) ->
                    Log.d(TAG, "Attachment Updated: $attachmentSubscription")

                    attachmentCreateSubscriptionHandler.handleEvent(event, attachmentSubscription)
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    // Unlike the other delete streams, this keeps the transaction and the whole
                    // attachment fragment, because the delete handler takes the same pair as the
                    // create handler.
                    eventService.observeAttachmentDeleted()
                        .filter { it.data?.attachmentDeleted != null }
                        .map { it.data!!.attachmentDeleted!! }
                        .map { Pair(it.transaction, it.attachment.attachmentF) }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, attachmentSubscription) ->
                    Log.d(TAG, "Attachment Deleted: $attachmentSubscription")

                    attachmentDeleteSubscriptionHandler.handleEvent(event, attachmentSubscription)

                    // Emitted after the delete handler has returned, so subscribers hear of the id
                    // only once the handler has run.
                    ATTACHMENT_DELETED_SUBJECT.onNext(attachmentSubscription.id)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Keeps the folder subscriptions open with every item mapped to Unit and ignored; only errors
     * are reported.
     */
    private fun subscribeToFolderEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeFolderCreated()
                        .map { Unit }.mergeWith(
                            eventService.observeFolderUpdated()
                                .map { Unit }
                        ).mergeWith(
                            eventService.observeFolderDeleted()
                                .map { Unit }
                        ).mergeWith(
                            eventService.observeFolderUpdated()
                                .map { Unit }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * Tag events are written straight into TagCacheHelper, with create, update and delete each in
     * its own pipeline.
     */
    private fun subscribeToTagsEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeTagCreated()
                        .filter { it.data?.tagCreated != null }
                        .map { it.data!!.tagCreated!!.tag.tagF }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The cache is written before TAGS_CHANGED fires, so a listener that reloads
                    // tags for that workspace reads the new state.
                    tagCacheHelper.createTag(it.workspace.id, it)

                    // Carries the workspace id of the tag, not the tag's own id.
                    TAGS_CHANGED.onNext(it.workspace.id)

                    Log.d(TAG, "Tag Created: $it")
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeTagUpdated()
                        .filter { it.data?.tagUpdated != null }
                        .map { it.data!!.tagUpdated!!.tag.tagF }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Same order as creation: cache first, then the workspace id on TAGS_CHANGED.
                    tagCacheHelper.updateTag(it)

                    TAGS_CHANGED.onNext(it.workspace.id)

                    Log.d(TAG, "Tag Updated: $it")
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeTagDeleted()
                        .filter { it.data?.tagDeleted != null }
                        .map { it.data!!.tagDeleted!!.tag.tagF }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Deletion passes the full tag fragment to the cache, not just its id, and
                    // still announces its workspace afterwards.
                    tagCacheHelper.deleteTag(it)

                    TAGS_CHANGED.onNext(it.workspace.id)

                    Log.d(TAG, "Tag Deleted: $it")
                }, { it.printStackTrace() })
        )
    }

    /**
     * Chat message events go to CommentsCacheHelper: a creation calls addNewComments, an update
     * calls updateComments and a deletion calls deleteComments.
     */
    private fun subscribeToChatMessagesEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeChatMessageCreated()
                        .filter { it.data?.chatMessageCreated != null }
                        .map { it.data!!.chatMessageCreated!!.chatMessage.chatMessageF }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Receives the whole chatMessageF fragment of the new message.
                    commentsCacheHelper.addNewComments(it)

                    Log.d(TAG, "Chat Message Created: $it")
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeChatMessageUpdated()
                        .filter { it.data?.chatMessageUpdated != null }
                        .map { it.data!!.chatMessageUpdated!!.chatMessage.chatMessageF }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    commentsCacheHelper.updateComments(it)

                    Log.d(TAG, "Chat Message Updated: $it")
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    // Only the message id is kept for the delete.
                    eventService.observeChatMessageDeleted()
                        .filter { it.data?.chatMessageDeleted != null }
                        .map { it.data!!.chatMessageDeleted!!.chatMessage.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    commentsCacheHelper.deleteComments(it)

                    Log.d(TAG, "Tag Deleted: $it")
                }, { it.printStackTrace() })
        )
    }

    /**
     * Notes follow the task pattern: create and update share handleEvent with the transaction, and
     * deletions are separate.
     */
    private fun subscribeToNoteEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeNoteCreated()
                        .filter { it.data?.noteCreated != null }
                        .map { it.data!!.noteCreated!! }
                        .map { Pair(it.transaction, it.note.noteF) }
                        .mergeWith(eventService.observeNoteUpdated()
                            .filter { it.data?.noteUpdated != null }
                            .map { it.data!!.noteUpdated!! }
                            .map { Pair(it.transaction, it.note.noteF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, newNote) ->
                    Log.d(TAG, "Note Updated: $newNote")

                    noteCreateSubscriptionHandler.handleEvent(event, newNote)
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    // The note id alone is handed to NoteDeletedHandler.
                    eventService.observeNoteDeleted()
                        .filter { it.data?.noteDeleted != null }
                        .map { it.data!!.noteDeleted!!.note.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(NoteDeletedHandler, { it.printStackTrace() })
        )
    }

    /**
     * Projects: create and update go to projectCreatedSubscriptionHandler. A deletion is handled
     * here directly instead of through a handler.
     */
    private fun subscribeToProjectEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeProjectCreated()
                        .filter { it.data?.projectCreated != null }
                        .map { it.data!!.projectCreated!! }
                        .map { Pair(it.transaction, it.project.projectF) }
                        .mergeWith(eventService.observeProjectUpdated()
                            .filter { it.data?.projectUpdated != null }
                            .map { it.data!!.projectUpdated!! }
                            .map { Pair(it.transaction, it.project.projectF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, newProject) ->
                    Log.d(TAG, "Project Updated: $newProject")

                    projectCreatedSubscriptionHandler.handleEvent(event, newProject)
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeProjectDeleted()
                        .filter { it.data?.projectDeleted != null }
                        .map { it.data!!.projectDeleted!!.project.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d(TAG, "Project Deleted: $it")

                    // Removes the project through the removeProject extension on apolloClient
                    // before anyone is told.
                    apolloClient.removeProject(it)
                    // Subscribers get the id only after removeProject has returned.
                    USER_SPACE_DELETED_SUBJECT.onNext(it)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Teams mirror projects: create and update go to teamCreatedSubscriptionHandler, and deletions
     * are handled inline.
     */
    private fun subscribeToTeamEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeTeamCreated()
                        .filter { it.data?.teamCreated != null }
                        .map { it.data!!.teamCreated!! }
                        .map { Pair(it.transaction, it.team.teamF) }
                        .mergeWith(eventService.observeTeamUpdated()
                            .filter { it.data?.teamUpdated != null }
                            .map { it.data!!.teamUpdated!! }
                            .map { Pair(it.transaction, it.team.teamF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, newTeam) ->
                    Log.d(TAG, "Project Updated: $newTeam")

                    teamCreatedSubscriptionHandler.handleEvent(event, newTeam)
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeTeamDeleted()
                        .filter { it.data?.teamDeleted != null }
                        .map { it.data!!.teamDeleted!!.team.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d(TAG, "Team Deleted: $it")

                    // The removeTeam extension runs on apolloClient before the id is published.
                    apolloClient.removeTeam(it)
                    // Team and project ids share this subject, so a listener cannot tell them
                    // apart by the subject alone.
                    USER_SPACE_DELETED_SUBJECT.onNext(it)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Workspaces: create and update go to their handler. A deletion only calls removeWorkspace and
     * publishes nothing on the companion subjects.
     */
    private fun subscribeToWorkspaceEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeWorkspaceCreated()
                        .filter { it.data?.workspaceCreated != null }
                        .map { it.data!!.workspaceCreated!! }
                        .map { Pair(it.transaction, it.workspace.workspaceF) }
                        .mergeWith(eventService.observeWorkspaceUpdated()
                            .filter { it.data?.workspaceUpdated != null }
                            .map { it.data!!.workspaceUpdated!! }
                            .map { Pair(it.transaction, it.workspace.workspaceF) }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ (event, newWorkspace) ->
                    Log.d(TAG, "Workspace Updated: $newWorkspace")

                    workspaceCreateSubscriptionHandler.handleEvent(event, newWorkspace)
                }, { it.printStackTrace() })
        )

        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeWorkspaceDeleted()
                        .filter { it.data?.workspaceDeleted != null }
                        .map { it.data!!.workspaceDeleted!!.workspace.id }
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d(TAG, "Workspace Deleted: $it")

                    // Only the workspace id reaches the removeWorkspace extension.
                    apolloClient.removeWorkspace(it)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Keeps the app-connection subscriptions open with every item mapped to Unit and discarded;
     * only errors are printed.
     */
    private fun subscribeToAppConnectionEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeAppConnectionCreated()
                        .map { Unit }.mergeWith(
                            eventService.observeAppConnectionDeleted()
                                .map { Unit }
                        )
                }, 1)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * User updates pass the raw user object rather than a fragment. observeOn moves the handler
     * call onto the io scheduler, whatever thread the server stream emits on.
     */
    private fun subscribeToUserEvents() {
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({
                    eventService.observeUserUpdated()
                        .filter { it.data?.userUpdated != null }
                        .map { it.data!!.userUpdated!! }
                        .map { Pair(it.transaction, it.user) }
                }, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ (event, newUser) ->
                    Log.d(TAG, "User Updated: $newUser")

                    // The transaction travels with the user, just as in the other create and
                    // update handlers.
                    userChangesSubscriptionHandler.handleEvent(event, newUser)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Both streams pass their raw responses unchanged to their subscriber objects, with
     * observeOn(io) so those run on io threads.
     */
    private fun subscribeToGlobalEvents() {
        // The sync and broadcast streams hand each response to their handlers: a sync refreshes the
        // viewer or the board (or logs out on Unauthorized), a broadcast message is shown.
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({ eventService.observeSyncViewer() }, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(SyncViewerResponseHandler, { it.printStackTrace() })
        )

        // Errors here go to BroadcastMessageErrorHandler instead of a printed stack trace.
        disposable.add(
            subscribeOnEvents.toFlowable(BackpressureStrategy.DROP)
                .flatMap({ eventService.observeBroadcastMessage() }, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(BroadcastMessageHandler, BroadcastMessageErrorHandler)
        )
    }

    /**
     * Subjects that other code can reach without a repository instance. As PublishSubjects they do
     * not replay, so a listener must subscribe before an event to receive it.
     */
    companion object {
        private const val TAG = "EventRepository"

        /**
         * Emits a workspace id after any tag in that workspace is created, updated or deleted.
         */
        val TAGS_CHANGED = PublishSubject.create<String>()

        /**
         * Emits the id of a deleted project or team after it has been removed through
         * apolloClient.
         */
        val USER_SPACE_DELETED_SUBJECT = PublishSubject.create<String>()

        /**
         * Emits the id of a deleted attachment after attachmentDeleteSubscriptionHandler has run.
         */
        val ATTACHMENT_DELETED_SUBJECT = PublishSubject.create<String>()
    }
}
