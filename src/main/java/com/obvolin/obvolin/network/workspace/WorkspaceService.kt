/*
 * Sends workspace and project mutations through Apollo, and mirrors each change into local storage
 * only after the server call succeeds, using the cache helper or Apollo cache extensions. Every
 * call generates a fresh UUID transaction ID. createWorkspace also records that ID for the new
 * workspace and team in the shared transactionIds subject. Avatar uploads chain three steps:
 * request an upload URL, PUT the file bytes to it, then update the cached workspace and return the
 * URL.
 */
package com.obvolin.obvolin.network.workspace

import android.app.Application
import android.net.Uri
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.rx2.rxSingle
import com.obvolin.obvolin.App
import com.obvolin.obvolin.Project.DeleteProjectMutation
import com.obvolin.obvolin.RequestFileUploadMutation
import com.obvolin.obvolin.Workspace.CreateWorkspaceMutation
import com.obvolin.obvolin.Workspace.UpdateWorkspaceMutation
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addEntry
import com.obvolin.obvolin.extensions.errorMessage
import com.obvolin.obvolin.extensions.getMimeType
import com.obvolin.obvolin.extensions.removeProject
import com.obvolin.obvolin.extensions.toCompletable
import com.obvolin.obvolin.extensions.toOptional
import com.obvolin.obvolin.extensions.writeWorkspace
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.network.uploading.UploadService
import com.obvolin.obvolin.storage.workspace.WorkspaceCacheHelper
import com.obvolin.obvolin.type.CreateTeamInput
import com.obvolin.obvolin.type.CreateWorkspaceInput
import com.obvolin.obvolin.type.DeleteProjectInput
import com.obvolin.obvolin.type.FileAttributeInput
import com.obvolin.obvolin.type.FileAttributeName
import com.obvolin.obvolin.type.FileSubject
import com.obvolin.obvolin.type.RequestFileUploadInput
import com.obvolin.obvolin.type.TeamParticipantInput
import com.obvolin.obvolin.type.UpdateWorkspaceInput
import com.obvolin.obvolin.type.UserParticipantSystemRole
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.type.WorkspaceSettingsInput
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class WorkspaceService @Inject constructor(
    val apolloClient: ApolloClient,
    val workspaceCacheHelper: WorkspaceCacheHelper,
    @Named("TransactionIds") private val transactionIds: BehaviorSubject<Map<String, List<String>>>,
    val uploadService: UploadService,
    val context: Application,
    val viewerRepository: ViewerRepository,
) {

    /**
     * Builds one CreateWorkspaceInput that embeds a team. Its participants are the viewer as
     * TeamLeader followed by one Member per email, so two emails give three participants, each
     * with a freshly generated ObjectId hex as its id.
     */
    fun createWorkspace(
        workspace: WorkspaceF,
        team: TeamF,
        activity: WorkspaceActivity,
        emails: List<String>
    ): Completable {

        val transactionId = UUID.randomUUID().toString()
        val name = workspace.name

        // The team input reuses the team's id and name, and points to the workspace through
        // workspace.id.
        val projectId = team.id
        val projectName = team.name
        val projectActivity = workspace.id

        val leader = TeamParticipantInput(
            user = viewerRepository.getUserId().toOptional(),
            id = ObjectId.get().toHexString(),
            role = UserParticipantSystemRole.TeamLeader
        )
        val members = emails.map {
            TeamParticipantInput(
                id = ObjectId.get().toHexString(),
                email = it.toOptional(),
                role = UserParticipantSystemRole.Member,
            )
        }

        val participants = listOf(leader) + members
        val teams =
            CreateTeamInput(projectId, projectName, participants, workspace = projectActivity).toOptional()
        val createWorkspaceInput =
            CreateWorkspaceInput(activity, id = workspace.id, name = name, team = teams)

        val createWorkspaceMutation = CreateWorkspaceMutation(createWorkspaceInput)

        // Both ids are registered under the same transaction ID when this method is called, before
        // the Completable is subscribed, so the entries exist even if the mutation is never sent.
        transactionIds.addEntry(transactionId, workspace.id)
        transactionIds.addEntry(transactionId, team.id)

        // andThen holds back the local cache write until the mutation completes, so a failed
        // mutation leaves the cache untouched.
        return apolloClient.mutation(createWorkspaceMutation)
            .rxSingle().toCompletable { it.createWorkspace }
            .andThen(Completable.fromAction {
                workspaceCacheHelper.createWorkspace(workspace)
            })
    }

    /**
     * Absent Optionals keep a field out of the input. avatar may be present but null, which is
     * different from being absent.
     */
    fun updateWorkspace(
        workspace: WorkspaceF,
        name: Optional<String> = Optional.absent(),
        avatar: Optional<String?> = Optional.absent(),
        settings: Optional<WorkspaceSettingsInput> = Optional.absent(),
    ): Completable {

        val transactionId = UUID.randomUUID().toString().toOptional()
        val updateWorkspaceInput = UpdateWorkspaceInput(
            id = workspace.id,
            name = name,
            avatar = avatar,
            settings = settings
        )

        val updateWorkspaceMutation = UpdateWorkspaceMutation(
            transaction = transactionId,
            input = updateWorkspaceInput
        )

        return apolloClient.mutation(updateWorkspaceMutation)
            .rxSingle().toCompletable { it.updateWorkspace }
            .doOnComplete {
                apolloClient.writeWorkspace(workspace)
            }
    }


    /**
     * Returns the full upload URL, query string included, once the bytes are uploaded and the
     * cache is updated. A failure in any step errors the Single.
     */
    fun uploadAvatar(uri: Uri, workspace: WorkspaceF): Single<String> {

        // The same MIME type is sent in the upload request and used as the media type of the
        // uploaded body.
        val mimeType = context.getMimeType(uri)

        return apolloClient.mutation(
            RequestFileUploadMutation(
                RequestFileUploadInput(
                    attributes = listOf(
                        FileAttributeInput(
                            name = FileAttributeName.WORKSPACE,
                            value = workspace.id
                        )
                    ).toOptional(),
                    contentType = mimeType,
                    subject = FileSubject.WORKSPACE_AVATAR

                )
            )
        ).rxSingle()
            .flatMap {
                // If the response lacks a URL at any level, the chain emits an error carrying the
                // response's error message, and no upload takes place.
                it.data?.requestFileUpload?.url?.let { url ->
                    Single.fromCallable {
                        // The whole file is read into memory as the PUT body. A null stream from
                        // the resolver throws inside fromCallable, so it surfaces as an error of
                        // the Single.
                        context
                            .contentResolver
                            .openInputStream(uri)!!
                            .buffered()
                            .use { stream -> stream.readBytes() }
                            .toRequestBody(mimeType.toMediaTypeOrNull())
                    }.flatMapCompletable {
                        uploadService.uploadFile(url, it)
                    }.andThen(Single.just(url))
                } ?: Single.error(Throwable(it.errorMessage()))

            }.flatMap { url ->
                Completable.fromAction {
                    // When the Application is not an App, the local URI bookkeeping is skipped,
                    // but the cached avatar is still updated.
                    val app = (context as? App)
                    // Remember the local image so it can be shown until the uploaded one is available
                    app?.temporaryWorkspaceUriMap = app?.temporaryWorkspaceUriMap
                        ?.toMutableMap()
                        ?.apply { put(workspace, uri) }
                        ?: emptyMap()

                    // The cached avatar drops the query string, so path/a.png?sig=1 becomes
                    // path/a.png, while the emitted URL keeps its query.
                    val avatar = url.split("?").firstOrNull() ?: ""
                    val changedWorkspace = workspace.copy(avatar = avatar)
                    apolloClient.writeWorkspace(changedWorkspace)
                }.andThen(Single.just(url))
            }
    }

    fun deleteProject(
        projectId: String
    ): Completable {

        // A fresh transaction ID is sent with the mutation but, unlike in createWorkspace, it is
        // not registered in transactionIds.
        val transactionId = UUID.randomUUID().toString()

        val deleteProject =
            DeleteProjectMutation(
                transaction = transactionId.toOptional(),
                input = DeleteProjectInput(
                    id = projectId
                )
            )

        // The project is removed from the Apollo cache only after the server confirms the
        // deletion.
        return apolloClient.mutation(deleteProject)
            .rxSingle().toCompletable { it.deleteProject }
            .andThen(Completable.fromAction {
                apolloClient.removeProject(projectId = projectId)
            })
    }
}
