/*
 * Holds the create-workspace form state and turns each emission of uploadDataSubject into one
 * workspace creation. Setters fill the LiveData fields, and members starts with the signed-in
 * viewer and grows through addMember. An emission reads the current field values, creates the
 * workspace with invitations, optionally uploads an avatar, then selects the new space. Progress
 * is reported through uploadingStatus.
 */
package com.obvolin.obvolin.ui.workspace.create.team

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.domain.WorkspaceRepository
import com.obvolin.obvolin.domain.signup.SignupRepository
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.WorkspaceActivity
import com.obvolin.obvolin.ui.login.data.LoginRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CreateWorkspaceTeamViewModel @Inject constructor(
    val loginRepository: LoginRepository,
    val signupRepository: SignupRepository,
    val viewerRepository: ViewerRepository,
    val workspaceRepository: WorkspaceRepository
): ViewModel() {
    /**
     * Holds the upload subscription made in init; onCleared clears it so no callback writes
     * LiveData after the ViewModel is gone.
     */
    val disposable = CompositeDisposable()

    /**
     * The screen sees Progress while a creation runs, then Completed or Error, and None when the
     * stream ends or the ViewModel is cleared.
     */
    val uploadingStatus = MutableLiveData<UploadingStatus>(UploadingStatus.None)
    val uploadDataSubject = PublishSubject.create<Unit>()

    /**
     * Only setTeamName updates this, so it stays false until a team name is entered.
     */
    val isDataValid = MutableLiveData(false)
    val workspaceName = MutableLiveData("")
    val workspacActivity = MutableLiveData<WorkspaceActivity>()
    val workspaceAvatar = MutableLiveData<Uri>()
    val teamName = MutableLiveData("")
    val members = MutableLiveData<List<TeamMember>>()

    init {
        // The !! throws if no user is signed in, so this ViewModel needs a current user when it is
        // created.
        val viewer = viewerRepository.getCurrentUser()!!
        // The viewer is always the first member and is not deletable, which also keeps the viewer
        // out of the invitations.
        members.value = listOf(
            TeamMember(
                name = viewer.fullName ?: "",
                avatarUrl = viewer.avatar,
                email = viewer.email,
                isDeletable = false
            )
        )

        disposable.add(
            uploadDataSubject
                .toFlowable(BackpressureStrategy.DROP)
                // uploads are processed one at a time
                .flatMapCompletable({ _ ->
                    uploadingStatus.value = UploadingStatus.Progress

                    // Only members added through addMember are invited, and their name is the
                    // entered email.
                    val invitations = members.value.orEmpty().filter { it.isDeletable }.map { it.name }
                    val workspaceToCreate =
                        workspaceRepository.assembleWorkspaceF(
                            workspaceName = workspaceName.value ?: "",
                            teamName = teamName.value ?: "",
                            owner = viewer
                        )
                    val workspaceCreation =
                        workspaceRepository.createWorkspace(
                            workspaceF = workspaceToCreate,
                            activity = workspacActivity.value ?: WorkspaceActivity.Other,
                            invites = invitations
                        )
                    // With no avatar chosen this step is already complete, so the chain goes
                    // straight from creation to completion.
                    val avatarUpdate =
                        workspaceAvatar.value?.let { avatarUri ->
                            workspaceRepository.uploadAvatarWithUpdate(
                                uri = avatarUri,
                                workspaceF = workspaceToCreate
                            ).ignoreElement()
                        } ?: Completable.complete()

                    // The avatar step is subscribed only after creation completes, and its failure
                    // is swallowed, so a created workspace still reports Completed.
                    workspaceCreation
                        .andThen(avatarUpdate.onErrorComplete())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            // Makes the new workspace and its first team the active user space.
                            viewerRepository.selectUserSpace(
                                UserSpace(
                                    workspace = workspaceToCreate,
                                    team = workspaceToCreate.teams.first().teamF
                                )
                            )

                            uploadingStatus.value = UploadingStatus.Completed
                        }
                        .doOnError { error ->
                            Log.e("CreateWorkspaceTeamViewModel", error.toString())
                            // The trailing onErrorComplete turns the failure into completion, so
                            // the outer stream keeps waiting for another trigger.
                            uploadingStatus.value =
                                UploadingStatus.Error("Error occurred while uploading")
                        }.onErrorComplete()
                }, false, 1)
                .retry(5)
                .subscribe(
                    { uploadingStatus.value = UploadingStatus.None },
                    { uploadingStatus.value = UploadingStatus.None }
                )
        )

    }

    fun setWorkspaceName(name: String) {
        workspaceName.value = name
    }

    fun setWorkspaceActivity(activity: WorkspaceActivity) {
        workspacActivity.value = activity
    }

    fun setWorkspaceAvatar(uri: Uri?) {
        workspaceAvatar.value = uri
    }

    fun setTeamName(name: String) {
        teamName.value = name
        // Both bounds are inclusive, so "A" gives false, "Ab" gives true and a 41-character name
        // gives false.
        isDataValid.value = name.length in 2..40
    }

    fun addMember(email: String) {
        // Copies the list and reassigns it so observers get a new value; emails are not checked
        // for duplicates.
        members.value = members.value.orEmpty().toMutableList().apply {
            add(
                TeamMember(
                    name = email,
                    avatarUrl = null,
                    email = email,
                    isDeletable = true
                )
            )
        }
    }

    fun deleteMember(member: TeamMember) {
        // Removes only the first entry equal by data-class value, so of two identical entries one
        // remains.
        members.value = members.value.orEmpty().toMutableList().apply {
            remove(member)
        }
    }

    fun getUserName(): String? {
        return viewerRepository.getCurrentUser()?.fullName
    }

    fun getUserEmail(): String? {
        return viewerRepository.getCurrentUser()?.email
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        uploadingStatus.value = UploadingStatus.None
    }
}
