/*
 * Serves as one injectable entry point for project, team and workspace membership operations by
 * handing each call to ProjectService. Every method passes its arguments on unchanged and returns
 * the service's Completable as is. It does not subscribe, add scheduling or handle errors, so the
 * caller decides when the work is subscribed and how failures surface. The class keeps no state
 * beyond the injected service.
 */
package com.obvolin.obvolin.domain

import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.network.project.ProjectService
import com.obvolin.obvolin.type.UserParticipantSystemRole
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so every consumer in the same injector component shares one instance and
 * therefore one ProjectService reference.
 */
@Singleton
class ProjectRepository @Inject constructor(
    val projectService: ProjectService
) {

    /**
     * folder defaults to null, so callers that omit it send null to the service, and
     * ProjectService decides what a missing folder means.
     */
    fun createProject(
        workspace: WorkspaceF,
        project: ProjectF,
        name: String,
        participants: List<String>,
        folder: WorkspaceF.Folder? = null
    ): Completable {
        return projectService.createProject(workspace, project, name, participants, folder)
    }

    fun createTeam(workspace: WorkspaceF, team: TeamF, name: String): Completable {
        return projectService.createTeam(workspace, team, name)
    }

    /**
     * Deletion takes only ids, while creation and renaming take the full workspace and fragment
     * objects.
     */
    fun deleteProject(workspaceId: String, projectId: String): Completable {
        return projectService.deleteProject(workspaceId, projectId)
    }

    fun deleteTeam(workspaceId: String, teamId: String): Completable {
        return projectService.deleteTeam(workspaceId, teamId)
    }

    /**
     * Only the project or team id is passed; unlike removeParticipantFromTeam, no user id is
     * given, so this method does not choose which participant leaves.
     */
    fun leaveProject(projectId: String): Completable {
        return projectService.leaveProject(projectId)
    }

    fun leaveTeam(teamId: String): Completable {
        return projectService.leaveTeam(teamId)
    }

    fun inviteUsersToProject(projectId: String, emails: List<String>): Completable {
        return projectService.inviteUsersToProject(projectId, emails)
    }

    fun inviteUsersToTeam(workspaceId: String, teamId: String, emails: List<String>): Completable {
        return projectService.inviteUsersToTeam(workspaceId, teamId, emails)
    }

    /**
     * Project removal hands over the whole query Participant object, while the team variant below
     * takes a workspace id, a team id and a plain user id.
     */
    fun removeParticipantFromProject(projectId: String, participant: ProjectParticipantsQuery.Participant): Completable {
        return projectService.removeParticipantFromProject(projectId, participant)
    }

    fun removeParticipantFromTeam(workspaceId: String, teamId: String, userId: String): Completable {
        return projectService.removeParticipantFromTeam(workspaceId, teamId, userId)
    }

    fun changeParticipantRole(projectId: String, participant: ProjectParticipantsQuery.Participant, newRole: UserParticipantSystemRole): Completable {
        return projectService.changeParticipantRole(projectId, participant, newRole)
    }

    fun changeTeamParticipantRole(workspaceId: String, projectId: String, userId: String, newRole: UserParticipantSystemRole): Completable {
        return projectService.changeTeamParticipantRole(workspaceId, projectId, userId, newRole)
    }

    fun changeWorkspaceParticipantRole(workspaceId: String, userId: String, newRole: UserParticipantSystemRole): Completable {
        return projectService.changeWorkspaceParticipantRole(workspaceId, userId, newRole)
    }

    /**
     * timeblockAssignee is an Apollo Optional, which separates an absent value from an explicit
     * null; forwarding it unchanged keeps that difference intact for the service.
     */
    fun moveTeamParticipant(workspaceId: String, sourceTeamId: String, destinationTeamId: String, userId: String, timeblockAssignee: Optional<String?>): Completable {
        return projectService.moveTeamParticipant(workspaceId, sourceTeamId, destinationTeamId, userId, timeblockAssignee)
    }

    /**
     * Renaming and updating take the same arguments, so any difference between them lies in
     * ProjectService.
     */
    fun renameProject(workspace: WorkspaceF, project: ProjectF): Completable {
        return projectService.renameProject(workspace, project)
    }

    fun renameTeam(workspace: WorkspaceF, team: TeamF): Completable {
        return projectService.renameTeam(workspace, team)
    }

    fun updateProject(workspace: WorkspaceF, project: ProjectF): Completable {
        return projectService.updateProject(workspace, project)
    }

    fun updateTeam(workspace: WorkspaceF, team: TeamF): Completable {
        return projectService.updateTeam(workspace, team)
    }
}
