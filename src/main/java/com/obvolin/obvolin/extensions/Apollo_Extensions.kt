/*
 * Extension functions on ApolloClient that read, write and delete records in the client's
 * normalized cache (apolloStore), plus a helper that turns an ApolloResponse into an RxJava
 * Single. Typed getters and writers build a query or fragment definition for an id and go through
 * the generic getFragment, getOperationData, writeOperation and writeFragment, each of which runs
 * its store call inside executeBlockingSafe. The remove functions read a parent record (the viewer
 * or a workspace), write it back without the child, and only then delete the child's record and
 * publish its key. Every function shares the one store reached through apolloStore.
 */
package com.obvolin.obvolin.extensions

import android.util.Log

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.NormalizedCache
import com.obvolin.obvolin.Queries.NoteQuery
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.Queries.ScheduledEventQuery
import com.obvolin.obvolin.Queries.TaskQuery
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Queries.WorkspaceQuery
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.Tags.TagsQuery
import com.obvolin.obvolin.fragment.AttachmentF
import com.obvolin.obvolin.fragment.AttachmentFImpl
import com.obvolin.obvolin.fragment.NoteF
import com.obvolin.obvolin.fragment.NoteFImpl
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.ProjectFImpl
import com.obvolin.obvolin.fragment.ScheduledEventF
import com.obvolin.obvolin.fragment.ScheduledEventFImpl
import com.obvolin.obvolin.fragment.SubtaskF
import com.obvolin.obvolin.fragment.SubtaskFImpl
import com.obvolin.obvolin.fragment.TagF
import com.obvolin.obvolin.fragment.TagFImpl
import com.obvolin.obvolin.fragment.TaskF
import com.obvolin.obvolin.fragment.TaskFImpl
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.TeamFImpl
import com.obvolin.obvolin.fragment.TimeblockF
import com.obvolin.obvolin.fragment.TimeblockFImpl
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.UserFImpl
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.fragment.WorkspaceFImpl

import io.reactivex.Single

/**
 * Data wins even when errors are also present, so a partial response succeeds; only a response
 * without data becomes an error Single.
 */
fun <T : Operation.Data> ApolloResponse<T>.dataOrError(): Single<T> {
    data?.let { return Single.just(it) }

    // Only the first error's message is kept; if there are no errors at all, the Single still
    // fails, with no message text.
    val message = errors?.firstOrNull()?.message ?: ""
    return Single.error(Exception(message))
}

/**
 * Returns null when executeBlockingSafe yields null for the dump, since prettifyDump runs only on
 * a non-null result.
 */
fun ApolloClient.getDump(): String? {
    return executeBlockingSafe {
        apolloStore.dump()
    }?.let {
        NormalizedCache.prettifyDump(it)
    }
}

/**
 * The id is used unchanged as the CacheKey, so it must match the key the record was normalized
 * under; logging the store's hashCode shows which store instance each read hit.
 */
fun <D: Fragment.Data> ApolloClient.getFragment(fragment: Fragment<D>, id: String): D? {
    return executeBlockingSafe {
        Log.w("ApCache Get Fr", apolloStore.hashCode().toString() + " " + fragment::class.java.name + id)
        apolloStore.readFragment(fragment, CacheKey(id))
    }
}

/**
 * The read is keyed by the operation together with its variables, so only a result cached for the
 * same variables is found.
 */
fun <D: Operation.Data> ApolloClient.getOperationData(operation: Operation<D>): D? {
    return executeBlockingSafe {
        Log.w("ApCache Get OpD", apolloStore.hashCode().toString() + " " + operation.name() + operation.document())
        apolloStore.readOperation(operation)
    }
}

/**
 * Each typed getter passes a new fragment definition with the given id and returns the generic
 * read's result as is.
 */
fun ApolloClient.getWorkspaceFragment(id: String): WorkspaceF? {
    return getFragment(WorkspaceFImpl(), id)
}

fun ApolloClient.getProjectFragment(id: String): ProjectF? {
    return getFragment(ProjectFImpl(), id)
}

fun ApolloClient.getTeamFragment(id: String): TeamF? {
    return getFragment(TeamFImpl(), id)
}

fun ApolloClient.getUserFragment(id: String): UserF? {
    return getFragment(UserFImpl(), id)
}

fun ApolloClient.getTaskFragment(id: String): TaskF? {
    return getFragment(TaskFImpl(), id)
}

fun ApolloClient.getAttachmentFragment(id: String): AttachmentF? {
    return getFragment(AttachmentFImpl(), id)
}

fun ApolloClient.getTimeblockFragment(id: String): TimeblockF? {
    return getFragment(TimeblockFImpl(), id)
}

fun ApolloClient.getEventFragment(id: String): ScheduledEventF? {
    return getFragment(ScheduledEventFImpl(), id)
}

fun ApolloClient.getNote(id: String): NoteF? {
    return getFragment(NoteFImpl(), id)
}

/**
 * getViewer and the participant and tag getters below read a cached query result and pick one
 * field from it, returning null when the read or any field on the way is null.
 */
fun ApolloClient.getViewer(): ViewerQuery.Viewer? {
    return getOperationData(ViewerQuery())?.viewer
}

fun ApolloClient.getProjectParticipants(projectId: String): List<ProjectParticipantsQuery.Participant>? {
    return getOperationData(ProjectParticipantsQuery(projectId))?.project?.participants
}

fun ApolloClient.getTeamParticipants(teamId: String): List<TeamUsersQuery.Participant>? {
    return getOperationData(TeamUsersQuery(teamId))?.team?.participants
}

fun ApolloClient.getWorkspaceParticipants(workspaceId: String): List<WorkspaceUsersQuery.Participant>? {
    return getOperationData(WorkspaceUsersQuery(workspaceId))?.workspace?.participants
}

fun ApolloClient.getWorkspaceTags(workspaceId: String): List<TagsQuery.Tag>? {
    return getOperationData(TagsQuery(workspaceId))?.tags
}

/**
 * The log line runs before executeBlockingSafe, so it appears even when the write itself does not
 * go through.
 */
fun <D: Query.Data> ApolloClient.writeOperation(query: Query<D>, data: D) {
    Log.w("ApCache Write OpD", apolloStore.hashCode().toString() + " " + query.name() + query.document())
    executeBlockingSafe {
        apolloStore.writeOperation(query, data)
    }
}

/**
 * Writes only the record under CacheKey(id), which must be the same key the getters use.
 */
fun <D: Fragment.Data> ApolloClient.writeFragment(fragment: Fragment<D>, data: D, id: String) {
    Log.w("ApCache Write Fr", apolloStore.hashCode().toString() + " " + fragment::class.java.name + id)
    executeBlockingSafe {
        apolloStore.writeFragment(fragment, CacheKey(id), data)
    }
}

/**
 * Wrapping the fragment in TaskQuery data stores it as the cached result of TaskQuery(task.id), so
 * a later read of that query with the same id finds it.
 */
fun ApolloClient.writeTask(task: TaskF) {
    writeOperation(TaskQuery(task.id), TaskQuery.Data(TaskQuery.Task(task)))
}

/**
 * Timeblocks, subtasks, projects, teams and tags are written as fragments, updating only the
 * record under their id.
 */
fun ApolloClient.writeTimeblock(timeblock: TimeblockF) {
    writeFragment(TimeblockFImpl(), timeblock, timeblock.id)
}

fun ApolloClient.writeSubtask(subtask: SubtaskF) {
    writeFragment(SubtaskFImpl(), subtask, subtask.id)
}

fun ApolloClient.writeNote(note: NoteF) {
    writeOperation(NoteQuery(note.id), NoteQuery.Data(NoteQuery.Note(note)))
}

fun ApolloClient.writeEvent(event: ScheduledEventF) {
    writeOperation(ScheduledEventQuery(event.id), ScheduledEventQuery.Data(ScheduledEventQuery.ScheduledEvent(event)))
}

fun ApolloClient.writeViewer(viewer: ViewerQuery.Viewer) {
    writeOperation(ViewerQuery(), ViewerQuery.Data(viewer))
}

/**
 * The Project is rebuilt from just projectId and the list, so the cached participants for that
 * project are the given list.
 */
fun ApolloClient.writeProjectParticipants(projectId: String, participants: List<ProjectParticipantsQuery.Participant>) {
    writeOperation(ProjectParticipantsQuery(projectId), ProjectParticipantsQuery.Data(ProjectParticipantsQuery.Project(projectId, participants)))
}

fun ApolloClient.writeTeamParticipants(teamId: String, participants: List<TeamUsersQuery.Participant>) {
    writeOperation(TeamUsersQuery(teamId), TeamUsersQuery.Data(TeamUsersQuery.Team(teamId, participants)))
}

fun ApolloClient.writeWorkspaceParticipants(workspaceId: String, participants: List<WorkspaceUsersQuery.Participant>) {
    writeOperation(WorkspaceUsersQuery(workspaceId), WorkspaceUsersQuery.Data(WorkspaceUsersQuery.Workspace(workspaceId, participants)))
}

/**
 * The given list is written as the whole tags result for workspaceId.
 */
fun ApolloClient.writeTags(workspaceId: String, tags: List<TagsQuery.Tag>) {
    writeOperation(TagsQuery(workspaceId), TagsQuery.Data(tags))
}

fun ApolloClient.writeWorkspace(workspace: WorkspaceF) {
    writeOperation(WorkspaceQuery(workspace.id), WorkspaceQuery.Data(WorkspaceQuery.Workspace(workspace)))
}

fun ApolloClient.writeProject(project: ProjectF) {
    writeFragment(ProjectFImpl(), project, project.id)
}

fun ApolloClient.writeTeam(team: TeamF) {
    writeFragment(TeamFImpl(), team, team.id)
}

fun ApolloClient.writeTag(tag: TagF) {
    writeFragment(TagFImpl(), tag, tag.id)
}



/**
 * Returns without changes if the project or the viewer is not cached.
 */
fun ApolloClient.removeProject(projectId: String) {
    val project = getProjectFragment(projectId) ?: return
    val viewer = getViewer() ?: return

    if (viewer.isProjectShared(projectId)) {
        // Shared projects are only dropped from the viewer's list; their cache records are kept

        val sharedProjects = viewer.sharedProjects.toMutableList()
        // Drops every shared entry whose id matches, duplicates included.
        sharedProjects.removeAll {
            it.projectF.id == projectId
        }
        // copy keeps all other viewer fields and writes the viewer back with the shortened list.
        writeViewer(viewer.copy(sharedProjects = sharedProjects))
    } else {
        // If the workspace is not cached or its removeProject returns null, nothing is written or
        // deleted; otherwise the workspace is rewritten before the project record is removed.
        getWorkspaceFragment(project.workspace.id)
            ?.removeProject(projectId)
            ?.let {
                writeWorkspace(it)
                remove(projectId)
            }
    }
}

/**
 * Same order as for projects: the team's workspace is rewritten first, then the team record is
 * deleted and published.
 */
fun ApolloClient.removeTeam(teamId: String) {
    val team = getTeamFragment(teamId) ?: return

    getWorkspaceFragment(team.workspace.id)
        ?.removeTeam(teamId)
        ?.let {
            writeWorkspace(it)
            remove(teamId)
        }
}

/**
 * The viewer is written back without the workspace before the workspace record is deleted.
 */
fun ApolloClient.removeWorkspace(workspaceId: String) {
    getViewer()
        ?.removeWorkspace(workspaceId)
        ?.let {
            writeViewer(it)
            remove(workspaceId)
        }
}

/**
 * Only the note record is deleted; no parent record is rewritten here.
 */
fun ApolloClient.removeNote(noteId: String) {
    remove(noteId)
}

/**
 * Passing false to remove deletes only the given records and not the records they point to;
 * publishing the same keys afterward tells watchers of those keys to read again.
 */
fun ApolloClient.remove(vararg ids: String) {
    executeBlockingSafe {
        val store = apolloStore
        store.remove(ids.map {
            CacheKey(it)
        }, false)
        // toSet collapses repeated ids, so remove("a", "a") publishes {"a"} once.
        store.publish(ids.toSet())
    }
}

/**
 * Same as the String overload, but publishes each CacheKey's key string.
 */
fun ApolloClient.remove(vararg ids: CacheKey) {
    executeBlockingSafe {
        val store = apolloStore
        store.remove(ids.toList(), false)
        store.publish(ids.map {
            it.key
        }.toSet())
    }
}

/**
 * Notifies watchers of these keys without changing any record, so they re-read the current cache
 * contents.
 */
fun ApolloClient.publish(vararg ids: String) {
    executeBlockingSafe {
        val store = apolloStore
        store.publish(ids.toSet())
    }
}
