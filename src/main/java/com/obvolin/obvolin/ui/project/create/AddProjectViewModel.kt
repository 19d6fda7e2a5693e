/*
 * Creates a project from the draft in AddProjectState when createProject is called, and reports
 * each stage through creatingStatus. Each call emits on a subject that feeds a flowable running at
 * most one creation at a time. The work builds a ProjectF, adds it to the selected workspace and
 * hands both to ProjectRepository on the io scheduler. On success it refreshes the viewer and
 * selects the new workspace and project on the main thread.
 */
package com.obvolin.obvolin.ui.project.create

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addProject
import com.obvolin.obvolin.extensions.toIsoOrNull
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.type.BoardViewState
import com.obvolin.obvolin.ui.event.participants.Participant
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddProjectViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val addProjectState: AddProjectState,
    private val viewerRepository: ViewerRepository

) : ViewModel() {

    val creatingStatus = MutableLiveData<CreatingStatus>(CreatingStatus.None)

    private val createProjectSubject = PublishSubject.create<Unit>()
    private val disposable = CompositeDisposable()

    init {

        // DROP backpressure together with a concurrency of 1 means taps that arrive while a
        // creation is running are discarded, not queued.
        val createProjectDisposable = createProjectSubject
            .toFlowable(BackpressureStrategy.DROP)
            .flatMapCompletable({
                // The subject emits synchronously, so this value is set on whichever thread called
                // createProject.
                creatingStatus.value = CreatingStatus.Progress

                val projectId = ObjectId.get().toHexString()
                // A name and a selected workspace must be set before createProject is called. The
                // name is trimmed, so " Q3 " becomes "Q3".
                val name = addProjectState.name.value!!.trim()
                val end = addProjectState.endDate.value?.let { cal ->
                    cal.toIsoOrNull()
                }

                // Only External participants are kept, and they are invited by email. A null list
                // counts as empty.
                val participants =
                    (addProjectState.participants.value ?: emptyList()).filterIsInstance<Participant.External>()
                val emails = participants.map { it.email }
                val settings = ProjectF.Settings("blue", "blue", emptyList())
                val workspace = ProjectF.Workspace(addProjectState.selectedWorkspace.value!!.id)
                // Any invitee makes the board Multi; with none it is Private.
                val boardState =
                    if (emails.isNotEmpty()) BoardViewState.Multi else BoardViewState.Private
                val acl = ProjectF.Acl(
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true,
                    true
                )

                val projectF =
                    ProjectF(
                        projectId,
                        name,
                        end,
                        0.0,
                        settings,
                        workspace,
                        boardState,
                        false,
                        acl,
                        emptyList()
                    )

                // The workspace copy returned by addProject is the one that gets saved and later
                // selected.
                val newWorkspace =
                    addProjectState.selectedWorkspace.value!!.addProject(projectF)

                // An absent folder is passed as null.
                val folder = addProjectState.selectedFolder.value?.getOrNull()

                projectRepository.createProject(
                    newWorkspace,
                    projectF,
                    name,
                    emails,
                    folder
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        viewerRepository.updateViewer()
                        viewerRepository.selectUserSpace(UserSpace(newWorkspace, projectF))
                        creatingStatus.value = CreatingStatus.Completed
                    }
                    .doOnError {
                        Log.e("AddProjectViewModel", "$it")
                        creatingStatus.value =
                            CreatingStatus.Error("Error occurred while creating project")
                    }
                    .onErrorComplete()
            }, false, 1)
            .subscribe({}, {})

        disposable.add(createProjectDisposable)
    }

    fun createProject() = createProjectSubject.onNext(Unit)

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes the creation stream, which cancels any request in flight. The shared
        // draft is then reset so the next create flow starts from defaults.
        disposable.clear()
        addProjectState.clear()
    }
}
