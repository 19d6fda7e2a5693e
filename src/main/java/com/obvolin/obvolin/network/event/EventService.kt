/*
 * Turns the app's GraphQL subscriptions into RxJava Flowables. They cover tasks, scheduled events,
 * notes, projects, teams, workspaces, app connections, users, attachments, folders, tags and chat
 * messages, plus sync and broadcast streams. Each public method builds a new operation object and
 * passes it to the private generic subscribe. That method opens the operation on the Apollo client
 * from the injected holder, wraps the resulting coroutine Flow in a retry loop and converts it
 * with asFlowable. Nothing runs until a caller subscribes to the returned Flowable, and streams
 * share no state, because each collection keeps its own failure counter.
 */
package com.obvolin.obvolin.network.event

import com.apollographql.apollo3.api.ApolloResponse
import com.obvolin.obvolin.AppConnection.AppConnectionCreatedEventsSubscription
import com.obvolin.obvolin.AppConnection.AppConnectionDeletedEventsSubscription
import com.obvolin.obvolin.Attachment.AttachmentCreatedEventsSubscription
import com.obvolin.obvolin.Attachment.AttachmentDeletedEventsSubscription
import com.obvolin.obvolin.Attachment.AttachmentUpdatedEventsSubscription
import com.obvolin.obvolin.BroadcastMessageSubscription
import com.obvolin.obvolin.Comments.ChatMessageCreatedEventsSubscription
import com.obvolin.obvolin.Comments.ChatMessageDeletedEventsSubscription
import com.obvolin.obvolin.Comments.ChatMessageUpdatedEventsSubscription
import com.obvolin.obvolin.Folder.FolderCreatedEventsSubscription
import com.obvolin.obvolin.Folder.FolderDeleteEventsSubscription
import com.obvolin.obvolin.Folder.FolderSyncEventsSubscription
import com.obvolin.obvolin.Folder.FolderUpdatedEventsSubscription
import com.obvolin.obvolin.Note.NoteCreatedEventsSubscription
import com.obvolin.obvolin.Note.NoteDeletedEventsSubscription
import com.obvolin.obvolin.Note.NoteUpdatedEventsSubscription
import com.obvolin.obvolin.Project.ProjectCreatedEventsSubscription
import com.obvolin.obvolin.Project.ProjectDeletedEventsSubscription
import com.obvolin.obvolin.Project.ProjectUpdatedEventsSubscription
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventCreatedEventsSubscription
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventDeletedEventsSubscription
import com.obvolin.obvolin.ScheduledEvent.ScheduledEventUpdatedEventsSubscription
import com.obvolin.obvolin.SyncViewerSubscription
import com.obvolin.obvolin.Tags.TagCreatedEventsSubscription
import com.obvolin.obvolin.Tags.TagDeletedEventsSubscription
import com.obvolin.obvolin.Tags.TagUpdatedEventsSubscription
import com.obvolin.obvolin.Task.TaskCreatedEventsSubscription
import com.obvolin.obvolin.Task.TaskDeletedEventsSubscription
import com.obvolin.obvolin.Task.TaskUpdatedEventsSubscription
import com.obvolin.obvolin.Team.TeamCreatedEventsSubscription
import com.obvolin.obvolin.Team.TeamDeletedEventsSubscription
import com.obvolin.obvolin.Team.TeamUpdatedEventsSubscription
import com.obvolin.obvolin.User.UserUpdatedEventsSubscription
import com.obvolin.obvolin.Workspace.WorkspaceCreatedEventsSubscription
import com.obvolin.obvolin.Workspace.WorkspaceDeletedEventsSubscription
import com.obvolin.obvolin.Workspace.WorkspaceUpdatedEventsSubscription
import com.obvolin.obvolin.network.ApolloSubscriptionClientHolder

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.pow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.rx2.asFlowable

/**
 * Singleton scope gives the injection graph one instance. That instance holds only the client
 * holder, and it reads apolloClient again each time subscribe runs instead of storing it, so each
 * stream uses whatever client the holder returns at that moment.
 */
@Singleton
class EventService @Inject constructor(
    private val apollo: ApolloSubscriptionClientHolder
) {

    // ── Task ──

    fun observeTaskCreated(): Flowable<ApolloResponse<TaskCreatedEventsSubscription.Data>> =
        subscribe(TaskCreatedEventsSubscription())

    /**
     * Every observe method follows this shape, with a fresh operation per call and no caching. Two
     * calls, or two subscribers to one returned Flowable, each collect the flow again and open
     * their own server subscription.
     */
    fun observeTaskUpdated(): Flowable<ApolloResponse<TaskUpdatedEventsSubscription.Data>> =
        subscribe(TaskUpdatedEventsSubscription())

    fun observeTaskDeleted(): Flowable<ApolloResponse<TaskDeletedEventsSubscription.Data>> =
        subscribe(TaskDeletedEventsSubscription())

    // ── ScheduledEvent ──

    fun observeScheduledEventCreated(): Flowable<ApolloResponse<ScheduledEventCreatedEventsSubscription.Data>> =
        subscribe(ScheduledEventCreatedEventsSubscription())

    fun observeScheduledEventUpdated(): Flowable<ApolloResponse<ScheduledEventUpdatedEventsSubscription.Data>> =
        subscribe(ScheduledEventUpdatedEventsSubscription())

    fun observeScheduledEventDeleted(): Flowable<ApolloResponse<ScheduledEventDeletedEventsSubscription.Data>> =
        subscribe(ScheduledEventDeletedEventsSubscription())

    // ── Note ──

    fun observeNoteCreated(): Flowable<ApolloResponse<NoteCreatedEventsSubscription.Data>> =
        subscribe(NoteCreatedEventsSubscription())

    fun observeNoteUpdated(): Flowable<ApolloResponse<NoteUpdatedEventsSubscription.Data>> =
        subscribe(NoteUpdatedEventsSubscription())

    fun observeNoteDeleted(): Flowable<ApolloResponse<NoteDeletedEventsSubscription.Data>> =
        subscribe(NoteDeletedEventsSubscription())

    // ── Project ──

    fun observeProjectCreated(): Flowable<ApolloResponse<ProjectCreatedEventsSubscription.Data>> =
        subscribe(ProjectCreatedEventsSubscription())

    fun observeProjectUpdated(): Flowable<ApolloResponse<ProjectUpdatedEventsSubscription.Data>> =
        subscribe(ProjectUpdatedEventsSubscription())

    fun observeProjectDeleted(): Flowable<ApolloResponse<ProjectDeletedEventsSubscription.Data>> =
        subscribe(ProjectDeletedEventsSubscription())

    // ── Team ──

    fun observeTeamCreated(): Flowable<ApolloResponse<TeamCreatedEventsSubscription.Data>> =
        subscribe(TeamCreatedEventsSubscription())

    fun observeTeamUpdated(): Flowable<ApolloResponse<TeamUpdatedEventsSubscription.Data>> =
        subscribe(TeamUpdatedEventsSubscription())

    fun observeTeamDeleted(): Flowable<ApolloResponse<TeamDeletedEventsSubscription.Data>> =
        subscribe(TeamDeletedEventsSubscription())

    // ── Workspace ──

    fun observeWorkspaceCreated(): Flowable<ApolloResponse<WorkspaceCreatedEventsSubscription.Data>> =
        subscribe(WorkspaceCreatedEventsSubscription())

    fun observeWorkspaceUpdated(): Flowable<ApolloResponse<WorkspaceUpdatedEventsSubscription.Data>> =
        subscribe(WorkspaceUpdatedEventsSubscription())

    fun observeWorkspaceDeleted(): Flowable<ApolloResponse<WorkspaceDeletedEventsSubscription.Data>> =
        subscribe(WorkspaceDeletedEventsSubscription())

    // ── AppConnection ──

    fun observeAppConnectionCreated(): Flowable<ApolloResponse<AppConnectionCreatedEventsSubscription.Data>> =
        subscribe(AppConnectionCreatedEventsSubscription())

    /**
     * AppConnection has created and deleted streams here but no updated one, unlike the groups
     * that expose all three.
     */
    fun observeAppConnectionDeleted(): Flowable<ApolloResponse<AppConnectionDeletedEventsSubscription.Data>> =
        subscribe(AppConnectionDeletedEventsSubscription())

    // ── User ──

    fun observeUserUpdated(): Flowable<ApolloResponse<UserUpdatedEventsSubscription.Data>> =
        subscribe(UserUpdatedEventsSubscription())

    // ── Sync / Other ──

    fun observeSyncViewer(): Flowable<ApolloResponse<SyncViewerSubscription.Data>> =
        subscribe(SyncViewerSubscription())

    /**
     * Broadcast and sync streams go through the same retry path as the entity events, so a dropped
     * connection is reopened without any error reaching the subscriber.
     */
    fun observeBroadcastMessage(): Flowable<ApolloResponse<BroadcastMessageSubscription.Data>> =
        subscribe(BroadcastMessageSubscription())

    // ── Attachment ──

    fun observeAttachmentCreated(): Flowable<ApolloResponse<AttachmentCreatedEventsSubscription.Data>> =
        subscribe(AttachmentCreatedEventsSubscription())

    fun observeAttachmentUpdated(): Flowable<ApolloResponse<AttachmentUpdatedEventsSubscription.Data>> =
        subscribe(AttachmentUpdatedEventsSubscription())

    fun observeAttachmentDeleted(): Flowable<ApolloResponse<AttachmentDeletedEventsSubscription.Data>> =
        subscribe(AttachmentDeletedEventsSubscription())

    // ── Folder ──

    fun observeFolderCreated(): Flowable<ApolloResponse<FolderCreatedEventsSubscription.Data>> =
        subscribe(FolderCreatedEventsSubscription())

    fun observeFolderUpdated(): Flowable<ApolloResponse<FolderUpdatedEventsSubscription.Data>> =
        subscribe(FolderUpdatedEventsSubscription())

    /**
     * The method is named with Deleted while the operation class is
     * FolderDeleteEventsSubscription, and the element type follows that class.
     */
    fun observeFolderDeleted(): Flowable<ApolloResponse<FolderDeleteEventsSubscription.Data>> =
        subscribe(FolderDeleteEventsSubscription())

    /**
     * Folder has a fourth stream built on FolderSyncEventsSubscription, alongside its created,
     * updated and deleted streams.
     */
    fun observeFolderSync(): Flowable<ApolloResponse<FolderSyncEventsSubscription.Data>> =
        subscribe(FolderSyncEventsSubscription())

    // ── Tag ──

    fun observeTagCreated(): Flowable<ApolloResponse<TagCreatedEventsSubscription.Data>> =
        subscribe(TagCreatedEventsSubscription())

    fun observeTagUpdated(): Flowable<ApolloResponse<TagUpdatedEventsSubscription.Data>> =
        subscribe(TagUpdatedEventsSubscription())

    fun observeTagDeleted(): Flowable<ApolloResponse<TagDeletedEventsSubscription.Data>> =
        subscribe(TagDeletedEventsSubscription())

    // ── Chat ──

    fun observeChatMessageCreated(): Flowable<ApolloResponse<ChatMessageCreatedEventsSubscription.Data>> =
        subscribe(ChatMessageCreatedEventsSubscription())

    fun observeChatMessageUpdated(): Flowable<ApolloResponse<ChatMessageUpdatedEventsSubscription.Data>> =
        subscribe(ChatMessageUpdatedEventsSubscription())

    /**
     * Inside subscribe, the type parameter D is inferred from the operation passed here. Each
     * Flowable's element type is therefore ApolloResponse of that operation's own Data class, with
     * no cast.
     */
    fun observeChatMessageDeleted(): Flowable<ApolloResponse<ChatMessageDeletedEventsSubscription.Data>> =
        subscribe(ChatMessageDeletedEventsSubscription())

    // ── Generic subscription with exponential-backoff retry ──

    private fun <D : com.apollographql.apollo3.api.Subscription.Data> subscribe(
        subscription: com.apollographql.apollo3.api.Subscription<D>
    ): Flowable<ApolloResponse<D>> =
        apollo.apolloClient
            .subscription(subscription)
            .toFlow()
            .let { upstream ->
                flow {
                    // The counter is declared inside the flow builder rather than beside it, so
                    // each collection starts from zero. A single variable outside would be shared
                    // by every subscriber of the same Flowable, and one stream's failures would
                    // lengthen another's waits.
                    var failures = 0
                    // On a thrown exception, retryWhen collects the Apollo flow again from the
                    // start, which opens a new server subscription rather than resuming the old
                    // one. onEach sits above retryWhen, so any emitted ApolloResponse, whatever
                    // its payload, counts as success and clears the counter. Only exceptions reach
                    // the retry lambda. The post-increment feeds the old value to pow: on the
                    // first failure the lambda reads 0, waits 2^0 = 1 ms and leaves failures at 1.
                    // The cap applies to the exponent only, while the counter itself keeps
                    // climbing.
                    emitAll(upstream.onEach { failures = 0 }.retryWhen { _, _ ->
                delay(2.0.pow((failures++).coerceAtMost(16).toDouble()).toLong())
                // Returning true retries on every error with no upper limit, so callers never see
                // onError from a failing stream. It ends only when the subscriber cancels. The
                // wait before retry is 2^attempt milliseconds, and attempt starts at 0, giving 1,
                // 2, 4, 8 ms and so on. It passes one second at attempt 10 (1024 ms) and stays at
                // about one minute (65536 ms) from attempt 16 on. The attempt count lives in this
                // collected flow and goes back to 0 whenever a response arrives, so a new
                // subscription or a recovered stream starts again from a 1 ms wait.
                true
                    })
                }
            }
            .asFlowable()
}
