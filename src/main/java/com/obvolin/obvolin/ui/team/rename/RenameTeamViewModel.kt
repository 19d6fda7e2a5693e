/*
 * Holds a team rename that runs in the background and reports its progress through mutationStatus.
 * Each createProject call pushes a signal into a subject, and the pipeline built in init handles
 * it. The pipeline reads the entered name, team and workspace from the shared RenameTeamState and
 * asks ProjectRepository to save the renamed team. On success it selects the updated space in
 * ViewerRepository. onCleared stops the pipeline and clears that shared state.
 */
package com.obvolin.obvolin.ui.team.rename

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.replaceTeam
import com.obvolin.obvolin.model.UserSpace
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RenameTeamViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val renameProjectState: RenameTeamState,
    private val viewerRepository: ViewerRepository
) : ViewModel() {

    /**
     * Starts as None and moves to Progress, then to Completed or Error, for each rename that is
     * accepted.
     */
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)


    private val changeProjectSubject: PublishSubject<Unit> = PublishSubject.create()

    private val disposable = CompositeDisposable()

    init {
        // Renames run one at a time; requests arriving meanwhile are dropped
        changeProjectSubject
            .toFlowable(BackpressureStrategy.DROP)
            .flatMapCompletable({
                // Runs on the thread that called createProject, so that call must come from the
                // main thread for this LiveData assignment.
                mutationStatus.value = MutationStatus.Progress
                // Trims the name, so "  Design " is saved as "Design"; all three state values must
                // be set before a rename starts.
                val name = renameProjectState.name.value!!.trim()
                val newTeam = renameProjectState.team.value!!.copy(name = name)

                val currentSpace = renameProjectState.selectedWorkspace.value!!
                val newSpace = currentSpace.replaceTeam(newTeam)
                val complete = projectRepository.renameTeam(newSpace, newTeam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                complete
                    .doOnComplete {
                        // Selects the rebuilt space with the renamed team so the viewer shows the
                        // new name.
                        viewerRepository.selectUserSpace(UserSpace(newSpace, null, newTeam, false))
                        mutationStatus.value = MutationStatus.Completed
                    }
                    .doOnError {
                        Log.e(
                            "RenameTeamViewModel",
                            it.toString()
                        )
                        mutationStatus.value = MutationStatus.Error("Error occurred while renaming team")
                    }
                    .onErrorComplete()
            }, false, 1)
            .subscribe({}, {}).let { disposable.add(it) }
    }

    // Starts renaming the selected team to the entered name
    fun createProject() {
        changeProjectSubject.onNext(Unit)
    }


    override fun onCleared() {
        super.onCleared()
        // Drops the subscription made in init before the shared rename state is reset.
        disposable.clear()
        renameProjectState.clear()
    }


}
