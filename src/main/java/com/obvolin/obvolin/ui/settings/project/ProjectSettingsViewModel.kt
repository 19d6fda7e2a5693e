/*
 * ViewModel for a project's settings screen that loads a project with its workspace, applies local
 * edits and saves them after a pause. loadProject must run first: it finds the workspace holding
 * the project and fills workspaceState, projectState and initialProjectState. Each edit goes
 * through updateProject, which sets projectState and pushes the new project into
 * projectUpdateSubject. That stream debounces, saves through projectRepository and moves
 * initialProjectState to the saved project. onCleared compares the two states to save an edit the
 * debounce never flushed.
 */
package com.obvolin.obvolin.ui.settings.project

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getAllColorTypes
import com.obvolin.obvolin.extensions.getEventColor
import com.obvolin.obvolin.extensions.getTaskColor
import com.obvolin.obvolin.extensions.projectsF
import com.obvolin.obvolin.extensions.replaceProject
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.ui.board.CardColor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ProjectSettingsViewModel @Inject constructor(
        private val projectRepository: ProjectRepository,
        private val viewerRepository: ViewerRepository
): ViewModel() {
    /**
     * Holds every subscription made here so onCleared can drop them together.
     */
    private val disposable = CompositeDisposable()

    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    val workspaceState = MutableLiveData<WorkspaceF>()
    val projectState = MutableLiveData<ProjectF>()
    /**
     * Baseline of the last loaded or saved project; it differs from projectState only while an
     * edit is unsaved.
     */
    internal val initialProjectState = MutableLiveData<ProjectF>()
    val errorState = MutableLiveData<Throwable>()

    /**
     * Emits a project id when this screen's project is removed, whether by deleteProject or by
     * another source.
     */
    val projectDeleted = MutableLiveData<String>()

    val loadProjectSubject = PublishSubject.create<String>()
    val projectUpdateSubject = PublishSubject.create<ProjectF>()

    init {
        // The filter reads projectState when each id arrives, so only the id of the currently
        // loaded project gets through.
        disposable.add(EventRepository.USER_SPACE_DELETED_SUBJECT
                .filter { it == projectState.value?.id }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("ProjectPeopleViewModel", "Project Deleted, close people")
                    projectDeleted.value = it
                })

        // switchMapCompletable drops the previous lookup when a new id arrives, and the workspaces
        // stream keeps refreshing the states on each emission.
        disposable.add(loadProjectSubject
                .switchMapCompletable { projectId ->
                    viewerRepository.workspaces
                            .map {
                                // first throws if no workspace has the project; the error reaches
                                // errorState and ends this subscription, so later loadProject
                                // calls have no effect.
                                it.first { workspace ->
                                    workspace.projects.any { it.projectF.id == projectId }
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { workspace: WorkspaceF ->
                                workspaceState.value = workspace
                                projectState.value = workspace.projectsF().first { it.id == projectId }
                                // Reset on every workspace emission, so a refreshed copy also
                                // becomes the new baseline.
                                initialProjectState.value = projectState.value
                            }
                            .ignoreElements()
                }
                .subscribe({}, { error ->
                    Log.d("ProjectSettingsViewModel", "Task Loading Error: $error")
                    errorState.value = error
                }))


        // Edits within one second collapse to the last one, and switchMapSingle discards an
        // in-flight save once a newer edit arrives; retry resubscribes after an error, so saving
        // keeps working after doOnError reports it.
        disposable.add(projectUpdateSubject
                .debounce(1, TimeUnit.SECONDS)
                .switchMapSingle { project ->
                    val workspace = workspaceState.value!!
                    projectRepository.updateProject(workspace.replaceProject(project), project)
                            .andThen(Single.just(project))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error ->
                    errorState.value = error
                }
                .retry()
                .subscribe ({ project ->
                    initialProjectState.value = project
                    Log.d("TaskDetailsViewModel", "Task Updated")
                }, { error ->
                    Log.d("TaskDetailsViewModel", "Task Update Error: $error")
                }))
    }

    fun loadProject(projectId: String) {
        loadProjectSubject.onNext(projectId)
    }

    fun deleteProject() {
        // Does nothing until a project is loaded.
        val proj = projectState.value ?: return

        mutationStatus.value = MutationStatus.Progress
        disposable.add(projectRepository.deleteProject(proj.workspace.id, proj.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mutationStatus.value = MutationStatus.None
                    // Switches to the user's own workspace before signalling the deletion.
                    viewerRepository.selectMyWorkspace()
                    projectDeleted.value = proj.id
                }, {
                    // The message is empty when the throwable carries none.
                    mutationStatus.value = MutationStatus.Error(it.message.orEmpty())
                    it.printStackTrace()
                    Log.e("MainViewModel", "Error deleting project: $it")
                }))
    }

    fun updateProjectName(projectName: String) {
        updateProject { it.copy(name = projectName)}
    }

    fun updateProjectColorsInheritance(inherit: Boolean) {
        val workspace = workspaceState.value ?: return

        // The project's color types are copied from the workspace, and so are its task and event
        // colors unless it inherits them, which leaves them null.
        updateProject {
            val workspaceTaskColor = workspace.getTaskColor()
            val workspaceEventColor = workspace.getEventColor()
            val allColorTypes = workspace.getAllColorTypes()
            val projectColorTypes = allColorTypes.map { ProjectF.ColorType(it) }

            val settings = ProjectF.Settings(workspaceTaskColor.takeUnless { inherit }, workspaceEventColor.takeUnless { inherit }, projectColorTypes)
            it.copy(settings = settings)
        }
    }

    /**
     * Applies updateFunction to the current project; a result equal to the previous project under
     * data class equality is dropped, so an unchanged edit triggers no save.
     */
    private fun updateProject(updateFunction: (ProjectF) -> (ProjectF)) {
        val prevProject = projectState.value ?: return
        val newProject = updateFunction(prevProject)

        if (newProject == prevProject) return
        projectState.value = newProject

        projectUpdateSubject.onNext(newProject)
    }

    /**
     * Only the task color changes, to the enum's name; the event color and color types are taken
     * from the project's getters given the workspace.
     */
    fun changeTaskColorFormat(cardColor: CardColor) {
        val workspace = workspaceState.value ?: return
        updateProject {
            val projectTaskColor = cardColor.name
            val projectEventColor = it.getEventColor(workspace)
            val allColorTypes = it.getAllColorTypes(workspace)
            val projectColorTypes = allColorTypes.map { ProjectF.ColorType(it) }
            val settings = ProjectF.Settings(projectTaskColor, projectEventColor, projectColorTypes)
            it.copy(settings = settings)
        }
    }

    /**
     * Mirrors changeTaskColorFormat with the event color replaced instead.
     */
    fun changeEventColorFormat(eventColor: CardColor) {
        val workspace = workspaceState.value ?: return
        updateProject {
            val projectTaskColor = it.getTaskColor(workspace)
            val projectEventColor = eventColor.name
            val allColorTypes = it.getAllColorTypes(workspace)
            val projectColorTypes = allColorTypes.map { ProjectF.ColorType(it) }
            val settings = ProjectF.Settings(projectTaskColor, projectEventColor, projectColorTypes)
            it.copy(settings = settings)
        }
    }


    override fun onCleared() {
        // Clearing first cancels any debounced save still waiting, which is why the check below
        // saves a pending edit itself.
        disposable.clear()
        // update on leave if project is updated
        if (initialProjectState.value != projectState.value && initialProjectState.value != null) {
            val proj = projectState.value ?: return
            // A non-null baseline means a load ran, and the load set workspaceState as well.
            val workspace = workspaceState.value!!
            val newWorkspace = workspace.replaceProject(proj)
            // Not added to disposable, so the save outlives the cleared ViewModel; its result and
            // errors are ignored.
            projectRepository.updateProject(newWorkspace, proj)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
        }
    }
}
