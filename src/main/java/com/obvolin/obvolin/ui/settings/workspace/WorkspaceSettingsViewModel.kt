/*
 * Backs a workspace settings screen. A workspace id sent through loadSubject picks the matching
 * entry from the viewer's workspace stream, and that entry fills both the stored and the editable
 * LiveData copies. updateWorkspace saves the edited name and avatar, uploads any newly picked
 * image afterwards, and reports progress through mutationStatus. The colour methods send changes
 * straight to the users repository, keyed by the loaded workspace id. All subscriptions share one
 * CompositeDisposable, and a workspace must be loaded before saving or changing colours, because
 * those calls read updatedWorkspaceDetails with !!.
 */
package com.obvolin.obvolin.ui.settings.workspace

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.domain.WorkspaceRepository
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.ui.board.CardColor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class WorkspaceSettingsViewModel @Inject constructor(
    private val viewerRepository: ViewerRepository,
    private val workspaceRepository: WorkspaceRepository,
    private val usersRepository: UsersRepository
) : ViewModel() {
    private val disposable = CompositeDisposable()
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    val storedWorkspaceDetails = MutableLiveData<WorkspaceF>()
    val updatedWorkspaceDetails = MutableLiveData<WorkspaceF>()
    /**
     * Absent means no new avatar has been picked, and a successful upload resets it to absent.
     */
    val avatarUri = MutableLiveData<Optional<Uri?>>(Optional.absent())

    val loadSubject = PublishSubject.create<String>()

    init {
        // switchMap drops the stream for the previous id whenever a new id arrives. The filter
        // holds back workspace lists that lack the id, so firstOrNull always finds a match.
        // distinctUntilChanged stops an equal workspace from being re-emitted.
        disposable.add(
            loadSubject
                .switchMap { workspaceId ->
                    viewerRepository.workspaces
                        .filter { workspaces -> workspaces.any { it.id == workspaceId } }
                        .map { workspaces ->
                            workspaces.firstOrNull { it.id == workspaceId }
                        }
                }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Both copies get the same value, so editable fields are overwritten only when
                    // the loaded workspace itself changes.
                    updatedWorkspaceDetails.value = it
                    storedWorkspaceDetails.value = it
                }
        )
    }

    fun loadWorkspaceDetails(workspaceId: String) {
        loadSubject.onNext(workspaceId)
    }

    fun updateWorkspace() {
        mutationStatus.value = MutationStatus.Progress

        // Upload only when a new avatar has been picked
        val avatarReplacementSingle = if (avatarUri.value?.getOrNull() == null) {
            // With no picked image, this Single succeeds at once, so the chain still completes
            // without an upload.
            Single.just("")
        } else {
            workspaceRepository.uploadAvatar(avatarUri.value?.getOrNull()!!, updatedWorkspaceDetails.value!!)
        }

        // The name and avatar update must complete before the avatar Single runs, and an error
        // from either step reaches the error callback below.
        disposable.add(
            workspaceRepository.updateWorkspaceNameAndAvatar(updatedWorkspaceDetails.value!!, avatarUri.value!!)
                .andThen(
                    avatarReplacementSingle
                        .doOnSuccess {
                            // This runs upstream of observeOn, possibly off the main thread, so
                            // postValue is used instead of setting value.
                            avatarUri.postValue(Optional.absent())
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mutationStatus.value = MutationStatus.Completed
                        Log.d("WorkspaceSettingsViewModel", "Workspace Updated")
                    },
                    {
                        // A throwable with a null message falls back to a generic text.
                        mutationStatus.value = MutationStatus.Error(it.message ?: "Network error occurred")
                        Log.d("WorkspaceSettingsViewModel", "Workspace Updating Error: $it")
                    }
                )
        )
    }

    /**
     * Only taskColor is passed, and failures are only logged, leaving mutationStatus unchanged.
     */
    fun changeTaskColorFormat(cardColor: CardColor) {
        disposable.add(
            usersRepository.updateDefaultColors(updatedWorkspaceDetails.value!!.id, taskColor = cardColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Log.d("PreferencesSettingsViewModel", "Task Color changed") },
                    { Log.d("PreferencesSettingsViewModel", "Task Color Error: $it") }
                )
        )
    }

    /**
     * Same as the task colour call, but it passes only eventColor.
     */
    fun changeEventColorFormat(eventColor: CardColor) {
        disposable.add(
            usersRepository.updateDefaultColors(updatedWorkspaceDetails.value!!.id, eventColor = eventColor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { Log.d("PreferencesSettingsViewModel", "Event Color changed") },
                    { Log.d("PreferencesSettingsViewModel", "Event Color Error: $it") }
                )
        )
    }

    override fun onCleared() {
        // This disposes every subscription added here, including the loadSubject pipeline created
        // in init.
        disposable.clear()
    }
}
