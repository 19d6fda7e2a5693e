/*
 * Sends a team invitation to the address held in the shared form state and reports progress
 * through mutationStatus. Each createProject call pushes a signal into a subject. The pipeline set
 * up in init turns that signal into one repository call on the io scheduler and delivers the
 * result on the main thread. A failure is logged and becomes an Error status, so the stream
 * survives until onCleared disposes it.
 */
package com.obvolin.obvolin.ui.people.team.invite

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class InviteTeamMemberViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val state: InviteTeamMemberState,
    private val viewerRepository: ViewerRepository
) : ViewModel() {

    val mutationStatus: MutableLiveData<MutationStatus> =
        MutableLiveData(MutationStatus.None)

    private val changeProjectSubject = PublishSubject.create<Unit>()
    private val disposable = CompositeDisposable()

    init {
        disposable
            .add(
                changeProjectSubject.toFlowable(BackpressureStrategy.DROP)
                    .flatMapCompletable({

                        mutationStatus.value = MutationStatus.Progress
                        // Both name and team must be set before createProject is called, and the
                        // trimmed name is sent as the only invitee email.
                        val email = state.name.value!!.trim()
                        val team = state.team.value!!
                        projectRepository.inviteUsersToTeam(team.workspace.id, team.id, listOf(email))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete { mutationStatus.value = MutationStatus.Completed }
                            .doOnError {
                                Log.e(
                                    InviteTeamMemberViewModel::class.java.simpleName,
                                    it.toString()
                                )
                                mutationStatus.value =
                                    MutationStatus.Error("Error occurred while inviting user")
                            }
                            .onErrorComplete()
                    }, false, 1)
                    .subscribe({}, {})
            )
    }

    fun createProject() {
        changeProjectSubject.onNext(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first stops a pending request from updating mutationStatus after the ViewModel
        // is gone.
        disposable.clear()
        state.clear()
    }
}
