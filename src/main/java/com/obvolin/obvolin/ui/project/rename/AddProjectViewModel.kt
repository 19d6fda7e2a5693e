/*
 * Runs each project rename as one serial pipeline. Each call to createProject pushes a signal into
 * a subject, which becomes a rename request built from the name, project and workspace held in the
 * shared RenameProjectState. Progress, success and failure are reported through mutationStatus. A
 * successful rename also makes the renamed project and its updated workspace the selected user
 * space in ViewerRepository.
 */
package com.obvolin.obvolin.ui.project.rename

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.replaceProject
import com.obvolin.obvolin.model.UserSpace
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddProjectViewModel
@Inject
constructor(
    private val projectRepository: ProjectRepository,
    private val renameProjectState: RenameProjectState,
    private val viewerRepository: ViewerRepository
) : ViewModel() {

    // Starts as None, then moves to Progress and on to Completed or Error for each accepted
    // rename.
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    private val changeProjectSubject = PublishSubject.create<Unit>()

    private val disposable = CompositeDisposable()

    init {
        // With DROP and a concurrency of one, signals that arrive while a rename is still running
        // are discarded, not queued, so repeated taps never start a second request.
        disposable.add(
            changeProjectSubject.toFlowable(BackpressureStrategy.DROP)
                // Renames are processed one at a time
                .flatMapCompletable({
                    mutationStatus.value = MutationStatus.Progress
                    // Requires the state to already hold a project, a name and a selected
                    // workspace; the name is trimmed, so "  Docs " is saved as "Docs".
                    val newProjectName = renameProjectState
                        .project.value!!
                        .copy(name = renameProjectState.name.value!!.trim())

                    val newWorkspace = renameProjectState.selectedWorkspace.value!!.replaceProject(
                        newProjectName
                    )

                    return@flatMapCompletable projectRepository.renameProject(
                        newWorkspace, newProjectName
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete {
                            viewerRepository.selectUserSpace(
                                UserSpace(
                                    workspace = newWorkspace,
                                    project = newProjectName
                                )
                            )
                            mutationStatus.value = MutationStatus.Completed
                        }
                        .doOnError {
                            // After logging, onErrorComplete turns the failure into completion, so
                            // the outer stream stays alive and later signals can still start
                            // renames.
                            Log.e(
                                "AddProjectViewModel",
                                it.toString()
                            )
                            mutationStatus.value = MutationStatus
                                .Error("Error occurred while renaming project")
                        }.onErrorComplete()
                }, false, 1).subscribe({ }, { })
        )
    }

    fun createProject() = changeProjectSubject.onNext(Unit)

    override fun onCleared() {
        super.onCleared()
        // Disposes the pipeline and resets the shared state when the view model is discarded.
        disposable.clear()
        renameProjectState.clear()
    }
}
