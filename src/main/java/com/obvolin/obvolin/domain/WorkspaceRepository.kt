/*
 * Builds workspace data and sends workspace changes through WorkspaceService, wrapping each call
 * in RxJava types. assembleWorkspaceF creates a new workspace and its single team locally, and
 * createWorkspace sends that object together with its first team. The avatar methods return the
 * uploaded URL; the update variant also saves that URL on the workspace. Renaming stores a chosen
 * avatar Uri on the App instance instead of uploading it.
 */
package com.obvolin.obvolin.domain

import android.app.Application
import android.net.Uri
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.App
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.extensions.defined
import com.obvolin.obvolin.extensions.toOptionalOrAbsent
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.network.workspace.WorkspaceService
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.type.WorkspaceSubscriptionState
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkspaceRepository @Inject constructor(
    val workspaceService: WorkspaceService,
    val context: Application
) {


    /**
     * The team is read with first(), so a workspace with no teams throws NoSuchElementException
     * here. Objects built by assembleWorkspaceF always hold exactly one team.
     */
    fun createWorkspace(
        workspaceF: WorkspaceF,
        activity: WorkspaceActivity,
        invites: List<String>
    ): Completable =
        workspaceService.createWorkspace(workspaceF, workspaceF.teams.first().teamF, activity, invites)

    fun uploadAvatar(uri: Uri, workspaceF: WorkspaceF): Single<String> {
        return workspaceService.uploadAvatar(uri, workspaceF)
    }

    fun uploadAvatarWithUpdate(
        uri: Uri,
        workspaceF: WorkspaceF
    ): Single<String> {
        // The avatar is saved only after the upload succeeds, and an upload error skips the
        // update. The caller gets the URL as returned, while the workspace stores it without its
        // query part: for "a.png?t=1", the workspace gets "a.png" and the caller gets "a.png?t=1".
        return workspaceService.uploadAvatar(uri, workspaceF)
            .flatMap { avatarUrl ->
                val avatarUrlWithoutTimestamp = avatarUrl.split("?").firstOrNull()
                workspaceService.updateWorkspace(
                    workspace = workspaceF,
                    avatar = Optional.Present(avatarUrlWithoutTimestamp.orEmpty())
                ).toSingleDefault(avatarUrl)
            }
    }


    fun updateWorkspaceNameAndAvatar(
        workspace: WorkspaceF,
        avatar: Optional<Uri?> = Optional.absent()
    ): Completable {
        // A Uri that is present and non-null is only recorded locally, keyed by the workspace, in
        // a copied and reassigned map. This happens only when the Application is an App. The Uri
        // itself is never sent to the server by this method.
        avatar.getOrNull()?.let {
            (context as? App)?.let { newApp ->
                newApp.temporaryWorkspaceUriMap = newApp.temporaryWorkspaceUriMap
                    ?.toMutableMap()
                    ?.apply { put(workspace, it) } ?: emptyMap()
            }
        }
        // The avatar is sent as an explicit null only when the argument is defined and holds null,
        // which clears it. In every other case the avatar is sent as absent, so the server keeps
        // the current value.
        return workspaceService.updateWorkspace(
            workspace = workspace,
            name = workspace.name.toOptionalOrAbsent(),
            avatar = if (avatar.defined() && avatar.getOrNull() == null) Optional.Present(null) else Optional.absent()
        )
    }

    /**
     * Both ids are generated on the device, and the team's workspace reference reuses workspaceId
     * so the two objects are linked before the server sees them. The creator is made owner, every
     * ACL flag is true, and both settings default to blue.
     */
    fun assembleWorkspaceF(workspaceName: String, teamName: String, owner: UserF): WorkspaceF {
        val workspaceId = ObjectId.get().toHexString()
        val teamId = ObjectId.get().toHexString()
        val teams = listOf(
            WorkspaceF.Team(
                TeamF(
                    id = teamId,
                    name = teamName,
                    initRankPosition = 0.0,
                    workspace = TeamF.Workspace(id = workspaceId),
                    settings = TeamF.Settings(
                        defaultTaskColor = "blue",
                        defaultScheduledEventColor = "blue",
                        colorTypes = emptyList()
                    ),
                    acl = TeamF.Acl(
                        change_color = true,
                        change_name = true,
                        change_role = true,
                        change_settings = true,
                        create_event = true,
                        create_task = true,
                        delete = true,
                        invite_user = true,
                        leave = true,
                        manage_note = true,
                        read_settings = true,
                        remove_user = true
                    ),
                    taskStatuses = emptyList()
                )
            )
        )

        val settings = WorkspaceF.Settings(
            defaultTaskColor = "blue",
            defaultScheduledEventColor = "blue",
            colorTypes = emptyList()
        )
        val workspace = WorkspaceF(
            id = workspaceId,
            name = workspaceName,
            avatar = null,
            private = false,
            teams = teams,
            projects = emptyList(),
            projectFoldersSchema = emptyList(),
            teamFoldersSchema = emptyList(),
            folders = emptyList(),
            settings = settings,
            initRankPosition = 0.0,
            appConnections = emptyList(),
            owner = WorkspaceF.Owner(owner),
            acl = WorkspaceF.Acl(
                change_color = true,
                change_logo = true,
                change_name = true,
                change_owner = true,
                change_role = true,
                change_settings = true,
                create_event = true,
                create_project = true,
                create_task = true,
                create_team = true,
                delete = true,
                manage_note = true,
                manage_user = true,
                read_settings = true
            ),
            participants = emptyList(),
            billingState = WorkspaceSubscriptionState.Free,
            taskStatuses = emptyList()
        )
        return workspace
    }
}
