/*
 * Sends an invite for the name held in the shared state to the selected team and reports the
 * outcome through mutationStatus. createProject pushes a signal into a subject. The pipeline built
 * in init turns each signal into an inviteUsersToTeam call on the IO scheduler and posts Progress,
 * then Completed or Error, on the main thread. Clearing the view model disposes the pipeline and
 * resets the shared name.
 */
package com.obvolin.obvolin.ui.people.workspace.invite

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class InviteWorkspaceMemberViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val state: InviteWorkspaceMemberState,
    private val viewerRepository: ViewerRepository,
) : ViewModel() {
    private val changeProjectSubject = PublishSubject.create<Unit>()
    private val disposable = CompositeDisposable()

    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)

    init {
        // One invite at a time; requests arriving meanwhile are dropped
        changeProjectSubject.toFlowable(BackpressureStrategy.DROP)
            .flatMapCompletable({
                // Set on the calling thread, and LiveData's setValue needs the main thread, so
                // createProject must be called from there.
                mutationStatus.value = MutationStatus.Progress
                // Trimmed when the request starts, so "  Ann " is sent as "Ann"; the subject's
                // empty default keeps this non-null.
                val name = state.name.value!!.trim()
                Completable.defer {
                    // Read inside defer, so an unset team (null) or an absent Optional throws as a
                    // stream error and ends in the Error status.
                    val team = state.team.value!!
                    projectRepository.inviteUsersToTeam(
                        team.getOrThrow().workspace.id,
                        team.getOrThrow().id,
                        listOf(name),
                    )
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        mutationStatus.value = MutationStatus.Completed
                    }
                    .doOnError {
                        Log.e("InviteTeamMemberViewModel", it.toString())
                        // onErrorComplete then swallows the error so the outer stream stays alive
                        // for later invites.
                        mutationStatus.value =
                            MutationStatus.Error("Error occurred while inviting user")
                    }
                    .onErrorComplete()
            }, false, 1)
            .subscribe({}, {})
            .apply { disposable.add(this) }
    }

    fun createProject() {
        // Ignored if an invite is already running.
        changeProjectSubject.onNext(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
        // Resets the shared name so the next invite form starts empty.
        state.clear()
    }
}
