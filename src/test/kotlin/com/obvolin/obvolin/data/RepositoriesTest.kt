/*
 * Each test takes the repository it checks from the running app, through an activity, a view model
 * or the App itself. It calls that repository's create, update and delete methods, then waits on
 * the repository's or the viewer's stream until the server's answer arrives. Most waits skip
 * answers read from Apollo's normalized cache, so each assertion checks what the server returned
 * after the writes. Some checks also read the server store directly, under its lock.
 */
package com.obvolin.obvolin.data

import android.content.Context
import android.net.Uri
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.norvino.smartsky.data.downloads.DownloadInfo
import com.norvino.smartsky.data.downloads.DownloadTarget
import com.norvino.smartsky.data.downloads.DownloadTask
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.AttachmentRepository
import com.obvolin.obvolin.domain.CommentsRepository
import com.obvolin.obvolin.domain.NotesRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ScheduledEventRepository
import com.obvolin.obvolin.domain.SubtaskRepository
import com.obvolin.obvolin.domain.TagRepository
import com.obvolin.obvolin.domain.TaskRepository
import com.obvolin.obvolin.domain.TimeblockRepository
import com.obvolin.obvolin.extensions.addProject
import com.obvolin.obvolin.extensions.addTeam
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.type.AttachmentReferenceType
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.type.ChatMessageReferenceKind
import com.obvolin.obvolin.type.RecurrenceScope
import com.obvolin.obvolin.type.TimeblockStatus
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.ui.comments.CommentListItem
import com.obvolin.obvolin.ui.comments.CommentsViewModel
import com.obvolin.obvolin.ui.event.AddEventState
import com.obvolin.obvolin.ui.event.AddEventViewModel
import com.obvolin.obvolin.ui.intro.IntroActivity
import com.obvolin.obvolin.ui.notes.details.NoteDetailsViewModel
import com.obvolin.obvolin.ui.task.details.TaskDetailsViewModel
import com.obvolin.obvolin.ui.workspace.create.team.CreateWorkspaceTeamViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One test per repository family: each runs operations through the repositories as the program joins them
 * (an activity's injected fields, a view model's constructor arguments, the App's fields) and the app's own
 * Apollo clients, against the backend stand-in, and sees the server's answer come back into the repository.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest : DataTest() {
    /** The session: LoginRepository as the launcher screen has it injected; the token it stores is what the clients send. */
    @Test
    fun loginStoresTheTokenThatTheQueryClientSends() {
        val email = "session@example.com"
        server.store.addUser(email, "secret1", "Sam", "Roe")
        intro = launch().get() as IntroActivity
        val login = intro.loginRepository

        // login returns the server's answer. The token taken from it must be the same string the
        // repository saved under Token in USER_DETAILS.
        val token = login.login(email, "secret1").await().data!!.login!!.token
        assertEquals(token, app.getSharedPreferences("USER_DETAILS", Context.MODE_PRIVATE).getString("Token", null))
        assertEquals(true, login.isLoggedIn())

        // updateViewer asks the server for the viewer again. The wait holds until the subject
        // carries the new user's email, and the full name then joins the first and last names
        // given to addUser.
        viewer.updateViewer()
        waitUntil { viewer.viewerSubject.value?.email == email }
        assertEquals("Sam Roe", viewer.getCurrentUser()!!.fullName)
    }

    /** The viewer and its workspaces: WorkspaceRepository as the create-workspace view model holds it, ViewerRepository's lists. */
    @Test
    fun newWorkspaceComesBackInTheViewersWorkspaces() {
        openMain()
        val workspaces = viewModel<CreateWorkspaceTeamViewModel>().workspaceRepository
        // The assembled workspace, with its team Core, is what createWorkspace sends and what the
        // rename copies.
        val acme = workspaces.assembleWorkspaceF("Acme", "Core", viewer.getCurrentUser()!!)

        workspaces.createWorkspace(acme, WorkspaceActivity.Other, emptyList()).await()
        workspaces.updateWorkspaceNameAndAvatar(acme.copy(name = "Acme Ltd")).await()
        viewer.updateViewer()

        // The server's answer: its name and the task statuses it gives a new workspace.
        val loaded = viewer.workspaces.awaitFirst { list -> list.any { it.id == acme.id && it.name == "Acme Ltd" && it.taskStatuses.isNotEmpty() } }
        val workspace = loaded.single { it.id == acme.id }
        assertEquals(listOf("To do", "In progress", "Done"), workspace.taskStatuses.map { it.taskStatusF.name })
        assertEquals(listOf("Core"), workspace.teams.map { it.teamF.name })
        assertEquals(viewer.getUserId(), workspace.owner.userF.id)
        // Two workspaces: the one the signed-in viewer already had, plus Acme.
        assertEquals(2, loaded.size)
    }

    /** Projects and teams: ProjectRepository as the main screen's view model holds it. */
    @Test
    fun newProjectAndTeamComeBackInTheWorkspace() {
        openMain()
        val projects = joined<ProjectRepository>(main.viewModel)
        val workspace = space.workspace
        // Every Acl flag is true, and the arguments are positional, so their order must match
        // ProjectF's constructor.
        val project = ProjectF(ObjectId.get().toHexString(), "Launch", null, 0.0, ProjectF.Settings("blue", "blue", emptyList()),
            ProjectF.Workspace(workspace.id), BoardViewState.Private, false,
            ProjectF.Acl(true, true, true, true, true, true, true, true, true, true, true, true, true, true), emptyList())
        val team = TeamF(ObjectId.get().toHexString(), "Design", 0.0, TeamF.Workspace(workspace.id), TeamF.Settings("blue", "blue", emptyList()),
            TeamF.Acl(true, true, true, true, true, true, true, true, true, true, true, true), emptyList())

        // Each step passes the workspace as it looks after the previous step, built locally with
        // addProject and addTeam, together with the item being changed.
        projects.createProject(workspace.addProject(project), project, "Launch", emptyList()).await()
        projects.createTeam(workspace.addProject(project).addTeam(team), team, "Design").await()
        projects.renameProject(workspace.addProject(project).addTeam(team), project.copy(name = "Launch day")).await()
        viewer.updateViewer()

        // The server's answer: the new name and the task statuses it gives a new project and team.
        val loaded = viewer.workspaces.awaitFirst { list ->
            val ws = list.single { it.id == workspace.id }
            ws.projects.any { it.projectF.name == "Launch day" && it.projectF.taskStatuses.isNotEmpty() } &&
                ws.teams.any { it.teamF.taskStatuses.isNotEmpty() }
        }.single { it.id == workspace.id }
        assertEquals(listOf(project.id), loaded.projects.map { it.projectF.id })
        assertEquals(listOf("Design"), loaded.teams.map { it.teamF.name })
        // The team alone gets three statuses from the server, the same count as the new workspace
        // in the test above.
        assertEquals(3, loaded.teams.single().teamF.taskStatuses.size)
    }

    /** Tasks with their subtasks: TaskRepository and SubtaskRepository as the task screen's view model holds them. */
    @Test
    fun subtaskOfANewTaskComesBackWithTheTask() {
        openMain()
        val details = viewModel<TaskDetailsViewModel>()
        val tasks = joined<TaskRepository>(details)
        val subtasks = joined<SubtaskRepository>(details)
        val id = createTask("Plan the week")

        subtasks.createSubtask(viewer.getCurrentUser()!!, id, null, "Book the room", RecurrenceScope.OnlyThis).await()

        // The wait skips cached answers and answers without a task, so the subtask list comes from
        // the server after createSubtask.
        val answer = tasks.getTask(id).awaitFirst { !it.isFromCache && it.data?.task != null }.data!!.task!!.taskF
        assertEquals("Plan the week", answer.title)
        assertEquals(listOf("Book the room"), answer.subtasks.map { it.subtaskF.title })
    }

    /** Timeblocks and tags of a task: TimeblockRepository and TagRepository as the task screen's view model holds them. */
    @Test
    fun timeblockAndTagOfATaskComeBackWithTheTask() {
        openMain()
        val details = viewModel<TaskDetailsViewModel>()
        val tasks = joined<TaskRepository>(details)
        val timeblocks = joined<TimeblockRepository>(details)
        val tags = joined<TagRepository>(details)
        val id = createTask("Write the report")

        // The task already holds a timeblock of 3600, so after this call it holds two.
        timeblocks.createTimeblock(viewer.getCurrentUser()!!, true, 1800.0, id, space).await()
        val first = tasks.getTask(id).awaitFirst { !it.isFromCache }.data!!.task!!.taskF.timeblocks.map { it.timeblockF }
        // Sorting and then reversing removes any dependence on the server's order: durations 1800
        // and 3600 always become 3600, 1800.
        assertEquals(listOf(3600.0, 1800.0), first.map { it.duration }.sorted().reversed())
        // Only the new 1800 timeblock is completed, and the last assertion finds it again by the
        // same duration.
        timeblocks.completeTimeblock(first.first { it.duration == 1800.0 }.id, id, true).await()

        val tagId = ObjectId.get().toHexString()
        tags.createTag(space.workspace.id, tagId, "urgent").await()
        // The new tag is read back from the tag list rather than built locally, so linkTags gets
        // the server's own record.
        val tag = tags.getTags(space.workspace.id).awaitFirst { it.content.orEmpty().any { it.id == tagId } }.content!!.single { it.id == tagId }
        tags.linkTags(id, listOf(tag), RecurrenceScope.OnlyThis).await()

        val task = tasks.getTask(id).awaitFirst { !it.isFromCache }.data!!.task!!.taskF
        assertEquals(listOf("urgent"), task.tags.map { it.tagF.name })
        assertEquals(TimeblockStatus.Completed, task.timeblocks.map { it.timeblockF }.single { it.duration == 1800.0 }.status)
    }

    /** Events and their participants: ScheduledEventRepository and the add-event state as the add-event view model holds them. */
    @Test
    fun newEventAndItsInvitedGuestComeBackWithTheEvent() {
        openMain()
        val add = viewModel<AddEventViewModel>()
        val events = joined<ScheduledEventRepository>(add)
        val state = joined<AddEventState>(add)
        // clear empties the add-event state, so only the name and the space set next go into the
        // new event.
        state.clear()
        state.eventName.onNext("Standup")
        state.selectedWorkspace.onNext(space)

        events.createEvent(state).await()
        // The event's id is looked up in the server store by its title, under the store lock.
        val id = synchronized(server.store.lock) { server.store.all("Event").single { it["title"] == "Standup" }["id"] as String }
        val event = events.getEvent(id).awaitFirst { !it.isFromCache && it.data?.scheduledEvent != null }.data!!.scheduledEvent!!.scheduledEventF
        // The new event has its creator as its only participant.
        assertEquals(listOf(viewer.getUserId()), event.participants.map { it.user.userF.id })

        // The guest is known only by email. Its id joins a fresh ObjectId and the event id with an
        // underscore.
        val guest = ScheduledEventF.Participant("${ObjectId.get().toHexString()}_$id", ScheduledEventF.User(UserF("", "", "guest@example.com", "")),
            UserParticipantStatus.Invited, 0.0, UserParticipantSystemRole.Member)
        // Two arguments are passed: the event with the guest appended, and a list holding only the
        // guest.
        events.addParticipants(event.copy(participants = event.participants + guest), listOf(guest), RecurrenceScope.OnlyThis).await()

        // Only a server answer with two participants ends the wait. A cached answer, or one from
        // before the add, cannot end it.
        val answer = events.getEvent(id).awaitFirst { !it.isFromCache && it.data!!.scheduledEvent!!.scheduledEventF.participants.size == 2 }
        val invited = answer.data!!.scheduledEvent!!.scheduledEventF.participants.single { it.user.userF.id != viewer.getUserId() }
        assertEquals("guest@example.com", invited.user.userF.email)
        assertEquals(UserParticipantStatus.Invited, invited.status)
    }

    /** Notes: NotesRepository as the note screen's view model holds it. */
    @Test
    fun newNoteAndItsEditComeBackInTheSpacesNotes() {
        openMain()
        val notes = joined<NotesRepository>(viewModel<NoteDetailsViewModel>())
        val me = viewer.getCurrentUser()!!
        // The created and edited times both use the same current instant.
        val now = org.joda.time.MutableDateTime.now().toString()
        val note = NoteF(ObjectId.get().toHexString(), "Ideas", "First draft", NoteF.Author(me), NoteF.Editor(me), now, now,
            null, null, NoteF.Workspace(space.workspace.id), null, null)

        notes.createNote(note, space).await()
        notes.updateNote(note, note.copy(content = "Second draft")).await()
        // A fresh load of the space's notes, as the notes list does after a refresh.
        notes.updateSubject.onNext(Unit)

        // The wait looks for the second draft, so a list loaded before the update cannot satisfy
        // it.
        val loaded = notes.getNotes().awaitFirst { d -> d.content.orEmpty().any { it.id == note.id && it.content == "Second draft" } }
        assertEquals(listOf("Ideas"), loaded.content!!.map { it.title })
        // The server store is read directly to confirm that the edit was written, not only shown
        // from a local copy.
        assertEquals("Second draft", synchronized(server.store.lock) { server.store.get(note.id)!!["content"] })
    }

    /** Comments and attachments of a task: CommentsRepository, the app's UploadRepository and AttachmentRepository. */
    @Test
    fun commentComesBackWhenTheTasksCommentsAreLoaded() {
        openMain()
        val comments = joined<CommentsRepository>(viewModel<CommentsViewModel>())
        val id = createTask("Review the draft")

        // Comments are loaded once before the message is sent, then reset and loaded again. The
        // asserted message therefore has to come from the server's list.
        comments.loadComments(id, ChatMessageReferenceKind.Task).await()
        comments.createChatMessage(id, ChatMessageReferenceKind.Task, "Looks good", null).await()
        // Loaded again from the server.
        comments.resetComments()
        comments.loadComments(id, ChatMessageReferenceKind.Task).await()

        val shown = comments.observeComments().awaitFirst { d -> d.content.orEmpty().any { it is CommentListItem.MyTextMessage } }
        // Only MyTextMessage items are compared, so other kinds of item in the list do not affect
        // the check.
        assertEquals(listOf("Looks good"), shown.content!!.filterIsInstance<CommentListItem.MyTextMessage>().map { it.text })
    }

    @Test
    fun uploadedFileBecomesTheTasksAttachmentUntilDeleted() {
        openMain()
        val details = viewModel<TaskDetailsViewModel>()
        val tasks = joined<TaskRepository>(details)
        val attachments = joined<AttachmentRepository>(details)
        val id = createTask("Send the invoice")
        // The file's text is what the server must later serve back at the attachment's URL.
        val file = File.createTempFile("invoice", ".txt").apply { writeText("Invoice 42"); deleteOnExit() }
        val upload = ObjectId.get().toHexString()

        // The upload is handed to the app's UploadRepository as one download task. Its single file
        // target is tied to this task by the reference type Task and the task's id.
        app.uploadRepository.download(DownloadTask(DownloadInfo(upload, listOf(DownloadTarget.UrlFile(
            upload, "invoice.txt", Uri.fromFile(file), file.length(), false, AttachmentReferenceType.Task, id)))))

        val attached = tasks.getTask(id).awaitFirst { it.data?.task?.taskF?.attachments.orEmpty().isNotEmpty() }
            .data!!.task!!.taskF.attachments.single().attachmentF
        assertEquals("invoice.txt", attached.name)
        // A plain OkHttp request fetches the stored file from the attachment's URL, and its body
        // must equal the text written to the file.
        assertEquals("Invoice 42", okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(attached.url).build()).execute().body!!.string())

        attachments.deleteAttachment(attached.id).await()
        // Only a server answer with no attachments ends the wait, so the delete must have reached
        // the server.
        tasks.getTask(id).awaitFirst { !it.isFromCache && it.data!!.task!!.taskF.attachments.isEmpty() }
    }
}
