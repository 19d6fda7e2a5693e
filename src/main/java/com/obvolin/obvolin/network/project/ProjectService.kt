/*
 * Sends project, team and workspace membership mutations to the GraphQL server through Apollo.
 * Once the server accepts each one, it patches the local Apollo cache so that cached lists and
 * workspace data reflect the change without a refetch. Every public method follows the same path.
 * It makes a fresh random transaction id, usually records it against the affected project or team
 * id in the shared transactionIds subject, and builds the mutation input. It then chains the
 * request's Completable with a cache update that runs only after success. Nothing is sent until
 * the returned Completable is subscribed, and a failed request skips the cache step.
 */
package com.obvolin.obvolin.network.project

import android.util.Log
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.Project.CreateProjectMutation
import com.obvolin.obvolin.Project.DeleteProjectMutation
import com.obvolin.obvolin.Project.LeaveProjectMutation
import com.obvolin.obvolin.Project.ProjectAddParticipantsMutation
import com.obvolin.obvolin.Project.ProjectChangeParticipantRoleMutation
import com.obvolin.obvolin.Project.ProjectRemoveParticipantsMutation
import com.obvolin.obvolin.Project.UpdateProjectMutation
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.Team.CreateTeamMutation
import com.obvolin.obvolin.Team.DeleteTeamMutation
import com.obvolin.obvolin.Team.LeaveTeamMutation
import com.obvolin.obvolin.Team.MoveTeamParticipantMutation
import com.obvolin.obvolin.Team.TeamAddParticipantsMutation
import com.obvolin.obvolin.Team.TeamChangeParticipantRoleMutation
import com.obvolin.obvolin.Team.TeamRemoveParticipantsMutation
import com.obvolin.obvolin.Team.UpdateTeamMutation
import com.obvolin.obvolin.Workspace.WorkspaceChangeParticipantRoleMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.getProjectParticipants
import com.obvolin.obvolin.extensions.getTeamParticipants
import com.obvolin.obvolin.extensions.getWorkspaceParticipants
import com.obvolin.obvolin.extensions.removeProject
import com.obvolin.obvolin.extensions.removeTeam
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.extensions.writeProjectParticipants
import com.obvolin.obvolin.extensions.writeTeamParticipants
import com.obvolin.obvolin.extensions.writeWorkspace
import com.obvolin.obvolin.extensions.writeWorkspaceParticipants
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.storage.project.ProjectCacheHelper
import com.obvolin.obvolin.type.AddProjectParticipantsInput
import com.obvolin.obvolin.type.AddTeamParticipantsInput
import com.obvolin.obvolin.type.BulkAddTeamParticipantsInput
import com.obvolin.obvolin.type.ChangeProjectParticipantRoleInput
import com.obvolin.obvolin.type.ChangeTeamParticipantRoleInput
import com.obvolin.obvolin.type.ChangeWorkspaceParticipantRoleInput
import com.obvolin.obvolin.type.CreateProjectInput
import com.obvolin.obvolin.type.CreateTeamInput
import com.obvolin.obvolin.type.DeleteProjectInput
import com.obvolin.obvolin.type.DeleteTeamInput
import com.obvolin.obvolin.type.LeaveProjectInput
import com.obvolin.obvolin.type.LeaveTeamInput
import com.obvolin.obvolin.type.MoveTeamParticipantInput
import com.obvolin.obvolin.type.ProjectParticipantInput
import com.obvolin.obvolin.type.ProjectSettingsInput
import com.obvolin.obvolin.type.RemoveProjectParticipantInput
import com.obvolin.obvolin.type.RemoveTeamParticipantInput
import com.obvolin.obvolin.type.TeamParticipantInput
import com.obvolin.obvolin.type.TeamSettingsInput
import com.obvolin.obvolin.type.UpdateProjectInput
import com.obvolin.obvolin.type.UpdateTeamInput
import com.obvolin.obvolin.type.UserParticipantStatus
import com.obvolin.obvolin.type.UserParticipantSystemRole
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Held as a single instance. transactionIds is a subject holding a map from string keys to lists
 * of strings, and most methods here add an entry to it via addEntry before building their
 * mutation.
 */
@Singleton
class ProjectService @Inject constructor(
    val apolloClient: ApolloClient,
    val projectCacheHelper: ProjectCacheHelper,
    val viewerRepository: ViewerRepository,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>,
) {
    /**
     * Creates project.id on the server under workspace, optionally inside folder, and invites each
     * email in participants. The caller supplies the project id, so the same id is known locally
     * before the server answers. After success the workspace fragment is cached exactly as passed
     * in, so the cache shows the new project only if the caller already put it in that fragment.
     */
    fun createProject(
        workspace: WorkspaceF,
        project: ProjectF,
        name: String,
        participants: List<String>,
        folder: WorkspaceF.Folder? = null
    ): Completable {
        // A new UUID per call, sent with the mutation and registered against project.id at build
        // time, so the entry exists before the request can go out.
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, project.id)

        val mutation = CreateProjectMutation(
            transaction = transactionId.toOptional(),
            input = CreateProjectInput(
                folder = folder?.id.toOptionalOrAbsent(),
                id = project.id,
                name = name,
                participants = participants.map {
                    // Each email gets its own freshly generated ObjectId in hex as the participant
                    // id. Two emails yield two inputs with distinct ids; an empty list is still
                    // wrapped by toOptional like a non-empty one.
                    ProjectParticipantInput(
                        id = ObjectId.get().toHexString(),
                        email = it.toOptional()
                    )
                }.toOptional(),
                workspace = workspace.id
            )
        )

        // toCompletable receives a selector for the createProject field of the response. andThen
        // defers the cache write until that Completable completes, so a failed mutation leaves the
        // cache untouched.
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.createProject }
            .andThen(Completable.fromAction {
                // Nothing in this method modifies workspace; the fragment is written as received.
                apolloClient.writeWorkspace(workspace)
            })
    }

    /**
     * Same flow as createProject but for a team: the caller supplies team.id, and the team is
     * always created with an empty participant list and no folder.
     */
    fun createTeam(workspace: WorkspaceF, team: TeamF, name: String): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, team.id)

        val mutation = CreateTeamMutation(
            transaction = transactionId.toOptional(),
            input = CreateTeamInput(
                id = team.id,
                name = name,
                participants = listOf(),
                workspace = workspace.id
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.createTeam }
            .andThen(Completable.fromAction {
                apolloClient.writeWorkspace(workspace)
            })
    }

    /**
     * Deletes the project on the server, then removes it from the cache by id. The transaction id
     * here is only sent with the request and is not added to transactionIds.
     */
    fun deleteProject(workspaceId: String, projectId: String): Completable {
        val transactionId = UUID.randomUUID().toString()
        val mutation = DeleteProjectMutation(
            transaction = transactionId.toOptional(),
            input = DeleteProjectInput(id = projectId)
        )
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.deleteProject }
            .andThen(Completable.fromAction {
                // Runs only after the server confirmed deletion, so a failed delete keeps the
                // project in the cache.
                apolloClient.removeProject(projectId)
            })
    }

    /**
     * Team counterpart of deleteProject: server delete first, then removal of the team from the
     * cache by id, with the transaction id only sent with the request.
     */
    fun deleteTeam(workspaceId: String, teamId: String): Completable {
        val transactionId = UUID.randomUUID().toString()
        val mutation = DeleteTeamMutation(
            transaction = transactionId.toOptional(),
            input = DeleteTeamInput(id = teamId)
        )
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.deleteTeam }
            .andThen(Completable.fromAction {
                apolloClient.removeTeam(teamId)
            })
    }

    /**
     * Sends only the id and current name from project; unlike updateProject, no settings are
     * supplied. The cache receives the workspace fragment as given, so it shows the new name only
     * if the caller updated it there.
     */
    fun renameProject(workspace: WorkspaceF, project: ProjectF): Completable {
        val transactionId = UUID.randomUUID().toString()
        val mutation = UpdateProjectMutation(
            transaction = transactionId.toOptional(),
            input = UpdateProjectInput(
                id = project.id,
                name = project.name,
            )
        )
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateProject }
            .andThen(Completable.fromAction {
                apolloClient.writeWorkspace(workspace)
            })
    }

    /**
     * Team counterpart of renameProject; the name is wrapped in an Optional because
     * UpdateTeamInput takes it that way, while UpdateProjectInput takes the name directly.
     */
    fun renameTeam(workspace: WorkspaceF, team: TeamF): Completable {
        val transactionId = UUID.randomUUID().toString()
        val mutation = UpdateTeamMutation(
            transaction = transactionId.toOptional(),
            input = UpdateTeamInput(
                id = team.id,
                name = team.name.toOptional(),
            )
        )
        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateTeam }
            .andThen(Completable.fromAction {
                apolloClient.writeWorkspace(workspace)
            })
    }

    /**
     * Sends the name and both default colours from project.settings, registering the transaction
     * id against project.id first, then caches the given workspace fragment on success.
     */
    fun updateProject(
        workspace: WorkspaceF,
        project: ProjectF
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, project.id)
        val mutation = UpdateProjectMutation(
            transaction = transactionId.toOptional(),
            input = UpdateProjectInput(
                id = project.id,
                name = project.name,
                settings = project.settings
                    ?.let {
                        // When project.settings is null, the let is skipped and null reaches
                        // toOptional, so no ProjectSettingsInput is built; otherwise each colour
                        // is wrapped individually.
                        ProjectSettingsInput(
                            defaultScheduledEventColor = it.defaultScheduledEventColor.toOptional(),
                            defaultTaskColor = it.defaultTaskColor.toOptional()
                        )
                    }
                    .toOptional()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateProject }
            .andThen(Completable.fromAction {
                apolloClient.writeWorkspace(workspace)
            })
    }

    /**
     * Unlike updateProject, team.settings is read without a null check, so a TeamSettingsInput
     * carrying both colours is always built and sent.
     */
    fun updateTeam(workspace: WorkspaceF, team: TeamF): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, team.id)
        val mutation = UpdateTeamMutation(
            transaction = transactionId.toOptional(),
            input = UpdateTeamInput(
                id = team.id,
                name = team.name.toOptional(),
                settings = TeamSettingsInput(
                    defaultScheduledEventColor = team.settings.defaultScheduledEventColor.toOptional(),
                    defaultTaskColor = team.settings.defaultTaskColor.toOptional()
                ).toOptional()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.updateTeam }
            .andThen(Completable.fromAction {
                apolloClient.writeWorkspace(workspace)
            })
    }

    /**
     * The input names only the project, so the server determines which member leaves. On success
     * the project is dropped from the cache, the same cache step as deleteProject, after
     * registering the transaction id against projectId.
     */
    fun leaveProject(
        projectId: String
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, projectId)
        val mutation = LeaveProjectMutation(
            transaction = transactionId.toOptional(),
            input = LeaveProjectInput(
                projectId = projectId
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.leaveProject }
            .andThen(Completable.fromAction {
                apolloClient.removeProject(projectId)
            })
    }

    /**
     * Team counterpart of leaveProject: the input carries only the team id, and on success the
     * team is removed from the cache.
     */
    fun leaveTeam(
        teamId: String
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, teamId)
        val mutation = LeaveTeamMutation(
            transaction = transactionId.toOptional(),
            input = LeaveTeamInput(
                team = teamId
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.leaveTeam }
            .andThen(Completable.fromAction {
                apolloClient.removeTeam(teamId)
            })
    }

    /**
     * Invites each email to the project and appends one placeholder participant per email to the
     * cached participant list, so invitees appear in the cache before any refetch.
     */
    fun inviteUsersToProject(
        projectId: String,
        emails: List<String>
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, projectId)

        // Placeholders are built before the mutation so the same participant ids go both to the
        // server and into the cache. Each has an empty avatar and name, a locally generated user
        // id, Guest role and Invited status.
        val participants = emails.map { email ->
            val id = ObjectId.get().toHexString()
            ProjectParticipantsQuery.Participant(
                id = id,
                user = ProjectParticipantsQuery.User(
                    avatar = "",
                    email = email,
                    fullName = "",
                    userId = ObjectId.get().toHexString()
                ),
                role = UserParticipantSystemRole.Guest,
                status = UserParticipantStatus.Invited
            )
        }
        // Only each placeholder's participant id and email are sent; the generated user id exists
        // only in the cache.
        val mutation = ProjectAddParticipantsMutation(
            transaction = transactionId.toOptional(),
            input = AddProjectParticipantsInput(
                participants = participants.map {
                    ProjectParticipantInput(
                        id = it.id,
                        email = it.user.email.toOptional()
                    )
                },
                project = projectId
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.addProjectParticipants }
            .andThen(Completable.fromAction {
                // A missing cached list is treated as empty, so after success the cache holds at
                // least the new placeholders. Example: cached [p1] with emails [a, b] gives [p1,
                // a, b]. Entries are appended without checking for an existing email, so inviting
                // the same address twice adds two entries.
                val oldParticipants =
                    apolloClient.getProjectParticipants(projectId = projectId) ?: listOf()
                val newParticipants = oldParticipants.toMutableList()
                newParticipants.addAll(participants)
                // filterNotNull drops any null entries from the merged list before it is written
                // back.
                apolloClient.writeProjectParticipants(
                    projectId = projectId,
                    participants = newParticipants.filterNotNull()
                )
            })
    }

    /**
     * Invites emails to a team in one bulk request holding a single team entry. It then updates
     * two cached lists, the team's participants and the workspace's participants, each gaining one
     * placeholder per email.
     */
    fun inviteUsersToTeam(workspaceId: String, teamId: String, emails: List<String>): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, teamId)

        // Team placeholders carry Guest team role, Member organization role and Invited status,
        // while each TeamParticipantInput sent to the server asks for Member role. Participant ids
        // are shared between the request and the cached team list.
        val participants = emails.map { email ->
            val id = ObjectId.get().toHexString()
            TeamUsersQuery.Participant(
                id = id,
                user = TeamUsersQuery.User(
                    userF = UserF(
                        id = ObjectId.get().toHexString(),
                        avatar = "",
                        email = email,
                        fullName = ""
                    )
                ),
                status = UserParticipantStatus.Invited,
                role = UserParticipantSystemRole.Guest,
                organizationRole = UserParticipantSystemRole.Member
            )
        }
        val mutation = TeamAddParticipantsMutation(
            transaction = transactionId.toOptional(),
            input = BulkAddTeamParticipantsInput(
                listOf(
                    AddTeamParticipantsInput(
                        participants = participants.map {
                            TeamParticipantInput(
                                id = it.id,
                                role = UserParticipantSystemRole.Member,
                                email = it.user.userF.email.toOptional()
                            )
                        },
                        team = teamId
                    )
                )
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.bulkAddTeamParticipants }
            .andThen(Completable.fromAction {
                // The team list is updated only when one is already cached; if the lookup returns
                // null nothing is written, unlike inviteUsersToProject, which starts from an empty
                // list.
                apolloClient.getTeamParticipants(teamId = teamId)?.let {
                    apolloClient.writeTeamParticipants(
                        teamId = teamId,
                        participants = it.toMutableList().apply { addAll(participants) }
                    )
                }
                // Workspace placeholders are built separately with new participant and user ids,
                // so they share no ids with the team placeholders. Each records this team id,
                // Guest team role and Member workspace role. If no workspace list is cached, only
                // an error is logged and the Completable still completes.
                apolloClient.getWorkspaceParticipants(workspaceId = workspaceId)?.let { oldParticipants ->
                    apolloClient.writeWorkspaceParticipants(
                        workspaceId = workspaceId,
                        participants = oldParticipants.toMutableList().apply {
                            addAll(emails.map { email ->
                                val id = ObjectId.get().toHexString()
                                WorkspaceUsersQuery.Participant(
                                    id = id,
                                    user = WorkspaceUsersQuery.User(
                                        userF = UserF(
                                            id = ObjectId.get().toHexString(),
                                            avatar = "",
                                            email = email,
                                            fullName = ""
                                        )
                                    ),
                                    status = UserParticipantStatus.Invited,
                                    teamRole = UserParticipantSystemRole.Guest,
                                    role = UserParticipantSystemRole.Member,
                                    team = WorkspaceUsersQuery.Team(
                                        teamId = teamId
                                    )
                                )
                            })
                        }.toList()
                    )
                } ?: Log.e("TeamService", "Failed getting workspace participants for workspace: $workspaceId")
            })
    }

    /**
     * Sends both the participant id and the user id. After success it removes every cached entry
     * whose id equals participant.id. If nothing matches, the list is written back unchanged; if
     * nothing was cached, an empty list is written.
     */
    fun removeParticipantFromProject(
        projectId: String,
        participant: ProjectParticipantsQuery.Participant
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, projectId)

        val mutation = ProjectRemoveParticipantsMutation(
            transaction = transactionId.toOptional(),
            input = RemoveProjectParticipantInput(
                participantId = participant.id.toOptional(),
                projectId = projectId,
                userId = participant.user.userId.toOptional()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.removeProjectParticipant }
            .andThen(Completable.fromAction {
                val oldParticipants =
                    apolloClient.getProjectParticipants(projectId = projectId) ?: listOf()
                val newParticipants = oldParticipants.toMutableList()
                // Matching is on participant id only, so other entries for the same user or email
                // stay in place.
                newParticipants.removeAll { it.id == participant.id }
                apolloClient.writeProjectParticipants(
                    projectId = projectId,
                    participants = newParticipants.filterNotNull()
                )
            })
    }

    /**
     * Removes the user from the team by user id, with timeblockAssignee explicitly absent. On
     * success the user is dropped from both the cached team list and the cached workspace list.
     */
    fun removeParticipantFromTeam(
        workspaceId: String,
        teamId: String,
        userId: String
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, teamId)

        val mutation = TeamRemoveParticipantsMutation(
            transaction = transactionId.toOptional(),
            input = RemoveTeamParticipantInput(
                teamId = teamId,
                userId = userId,
                timeblockAssignee = Optional.absent()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.removeTeamParticipant }
            .andThen(Completable.fromAction {
                // Each missing cached list defaults to empty, so an empty list is written when
                // nothing was cached. The filter removes every entry with that user id, in the
                // team list and likewise in the workspace list, not only one entry.
                val oldParticipants =
                    apolloClient.getTeamParticipants(teamId = teamId) ?: listOf()
                val newParticipants = oldParticipants.toMutableList()
                newParticipants.removeAll { it.user.userF.id == userId }
                apolloClient.writeTeamParticipants(
                    teamId = teamId,
                    participants = newParticipants.toList()
                )
                val oldWorkspaceParticipants =
                    apolloClient.getWorkspaceParticipants(workspaceId = workspaceId) ?: listOf()
                val newWorkspaceParticipants = oldWorkspaceParticipants.toMutableList()
                newWorkspaceParticipants.removeAll { it.user.userF.id == userId }
                apolloClient.writeWorkspaceParticipants(
                    workspaceId = workspaceId,
                    participants = newWorkspaceParticipants.toList()
                )
            })
    }

    /**
     * Changes one project participant's role by participant id and user id. After success the
     * matching cached entry is replaced by a copy holding newRole, with all other fields kept.
     */
    fun changeParticipantRole(
        projectId: String,
        participant: ProjectParticipantsQuery.Participant,
        newRole: UserParticipantSystemRole
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, projectId)

        val mutation = ProjectChangeParticipantRoleMutation(
            transaction = transactionId.toOptional(),
            input = ChangeProjectParticipantRoleInput(
                participantId = participant.id.toOptional(),
                projectId = projectId,
                role = newRole,
                userId = participant.user.userId.toOptional()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.changeProjectParticipantRole }
            .andThen(Completable.fromAction {
                val participants =
                    (apolloClient.getProjectParticipants(projectId = projectId) ?: listOf()).toMutableList()
                // Example: cached [p1 Guest, p2 Member] with participant p1 and newRole Member
                // yields [p1 Member, p2 Member]; with no matching id the list is rewritten as it
                // was.
                participants.replaceAll { oldParticipant ->
                    if (oldParticipant.id == participant.id) {
                        oldParticipant.copy(
                            role = newRole
                        )
                    } else oldParticipant
                }

                apolloClient.writeProjectParticipants(
                    projectId = projectId,
                    participants = participants.filterNotNull()
                )
            })
    }

    /**
     * The team role is cached in two places: as role on team participant entries and as teamRole
     * on workspace participant entries. Both lists are rewritten after success, matching by user
     * id.
     */
    fun changeTeamParticipantRole(
        workspaceId: String,
        teamId: String,
        userId: String,
        newRole: UserParticipantSystemRole
    ): Completable {
        val transactionId = UUID.randomUUID().toString()
        transactionIds.addEntry(transactionId, teamId)

        val mutation = TeamChangeParticipantRoleMutation(
            transaction = transactionId.toOptional(),
            ChangeTeamParticipantRoleInput(
                role = newRole,
                teamId = teamId,
                userId = userId
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.changeTeamParticipantRole }
            .andThen(Completable.fromAction {
                val participants =
                    (apolloClient.getTeamParticipants(teamId = teamId) ?: listOf()).toMutableList()
                participants.replaceAll { oldParticipant ->
                    if (oldParticipant.user.userF.id == userId) {
                        oldParticipant.copy(
                            role = newRole
                        )
                    } else oldParticipant
                }

                apolloClient.writeTeamParticipants(
                    teamId = teamId,
                    participants = participants.filterNotNull()
                )

                val workspaceParticipants =
                    (apolloClient.getWorkspaceParticipants(workspaceId = workspaceId) ?: listOf()).toMutableList()
                // On workspace entries only teamRole changes; their role field holds the workspace
                // role and is left as it was, which changeWorkspaceParticipantRole is the method
                // to update.
                workspaceParticipants.replaceAll { oldParticipant ->
                    if (oldParticipant.user.userF.id == userId) {
                        oldParticipant.copy(
                            teamRole = newRole
                        )
                    } else oldParticipant
                }

                apolloClient.writeWorkspaceParticipants(
                    workspaceId = workspaceId,
                    participants = workspaceParticipants.toList()
                )
            })
    }

    /**
     * Replaces role on every cached workspace entry for userId and leaves teamRole alone. This
     * transaction id is only sent with the request.
     */
    fun changeWorkspaceParticipantRole(
        workspaceId: String,
        userId: String,
        newRole: UserParticipantSystemRole
    ): Completable {
        val transactionId = UUID.randomUUID().toString()

        val mutation = WorkspaceChangeParticipantRoleMutation(
            transaction = transactionId.toOptional(),
            ChangeWorkspaceParticipantRoleInput(
                role = newRole,
                user = userId.toOptional(),
                workspace = workspaceId,
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.changeWorkspaceParticipantRole }
            .andThen(Completable.fromAction {
                val participants =
                    (apolloClient.getWorkspaceParticipants(workspaceId = workspaceId) ?: listOf()).toMutableList()
                participants.replaceAll { oldParticipant ->
                    if (oldParticipant.user.userF.id == userId) {
                        oldParticipant.copy(
                            role = newRole
                        )
                    } else oldParticipant
                }

                apolloClient.writeWorkspaceParticipants(
                    workspaceId = workspaceId,
                    participants = participants.toList()
                )
            })
    }

    /**
     * Moves a user between two teams in the workspace. timeblockAssignee is passed straight
     * through, so the caller decides whether it is absent, explicitly null or set to a value.
     */
    fun moveTeamParticipant(
        workspaceId: String,
        sourceTeamId: String,
        destinationTeamId: String,
        userId: String,
        timeblockAssignee: Optional<String?>
    ): Completable {
        val transactionId = UUID.randomUUID().toString()

        val mutation = MoveTeamParticipantMutation(
            transactionId.toOptional(),
            MoveTeamParticipantInput(
                destinationTeamId = destinationTeamId,
                sourceTeamId = sourceTeamId,
                timeblockAssignee = timeblockAssignee,
                userId = userId.toOptional()
            )
        )

        return apolloClient.mutation(mutation)
            .rxSingle()
            .toCompletable { it.moveTeamParticipant }
            .andThen(Completable.fromAction {
                // Only the workspace list is patched: each entry for userId gets its team replaced
                // by destinationTeamId, and a missing list is written back as empty. Cached team
                // participant lists for the source and destination teams are not rewritten here.
                val participants =
                    (apolloClient.getWorkspaceParticipants(workspaceId = workspaceId) ?: listOf()).toMutableList()
                participants.replaceAll { oldParticipant ->
                    if (oldParticipant.user.userF.id == userId) {
                        oldParticipant.copy(
                            team = WorkspaceUsersQuery.Team(
                                teamId = destinationTeamId
                            )
                        )
                    } else oldParticipant
                }

                apolloClient.writeWorkspaceParticipants(
                    workspaceId = workspaceId,
                    participants = participants.toList()
                )
            })
    }
}
