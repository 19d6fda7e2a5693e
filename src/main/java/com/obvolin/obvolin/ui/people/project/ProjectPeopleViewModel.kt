/*
 * Backs a project's people screen. It loads the participant list, the project and its workspace
 * whenever a project id is pushed, and it runs invite, remove, role-change and leave mutations.
 * loadProject stores the id in projectId and emits it on loadProjectSubject, which feeds two
 * pipelines built in init. deleteParticipant, changeParticipantRole and leaveProject read
 * projectId, so they return without acting until loadProject has run. Results reach the UI through
 * LiveData set on the main thread, and every subscription goes into one CompositeDisposable that
 * onCleared clears.
 */
package com.obvolin.obvolin.ui.people.project

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.Queries.ProjectParticipantsQuery
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.fragment.ProjectF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.type.UserParticipantSystemRole
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ProjectPeopleViewModel @Inject constructor(private val projectRepository: ProjectRepository, val viewerRepository: ViewerRepository, private val usersRepository: UsersRepository) : ViewModel() {
    /**
     * Collects every subscription made here so all of them can be disposed together in onCleared.
     */
    private val disposable = CompositeDisposable()

    val projectId: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts as None; only the failure paths of inviteParticipants and leaveProject change it, to
     * Error.
     */
    val mutationStatus: MutableLiveData<MutationStatus> = MutableLiveData(MutationStatus.None)
    val users: MutableLiveData<List<ProjectParticipantsQuery.Participant>> = MutableLiveData()
    val project: MutableLiveData<ProjectF> = MutableLiveData()
    val workspace: MutableLiveData<WorkspaceF> = MutableLiveData()

    val errorState = MutableLiveData<Throwable>()
    val projectDeleted = MutableLiveData<Boolean>()
    /**
     * Each id emitted here drives both load pipelines; a PublishSubject does not replay, so only
     * ids emitted after init subscribes are seen.
     */
    val loadProjectSubject: PublishSubject<String> = PublishSubject.create()

    val recentlyInvited = MutableLiveData<List<ViewerQuery.ProjectRecentlyInvited>>()

    init {
        viewerRepository.viewerSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    recentlyInvited.value = it.projectRecentlyInvited
                }
                .apply(disposable::add)

        // The filter compares against projectId.value, which stays null until loadProject runs, so
        // only deletion events for the loaded project close the screen.
        EventRepository.USER_SPACE_DELETED_SUBJECT
                .filter { projectId.value == it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("ProjectPeopleViewModel", "Project Deleted, close people")
                    projectDeleted.value = true
                }.apply(disposable::add)


        // switchMapCompletable disposes the list request for the previous id when a new id
        // arrives. Inner errors are logged, stored in errorState and then completed by
        // onErrorComplete, so this pipeline keeps serving later ids.
        loadProjectSubject
                .switchMapCompletable { projectId ->
                    usersRepository.getProjectUserList(projectId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { users.value = it }
                            .ignoreElements()
                            .doOnError {
                                Log.d("ProjectSettingsViewModel", "Task Loading Error: $it")
                                errorState.value = it
                            }
                            .onErrorComplete()
                }
                .subscribe({}, {
                    // Inner errors are already completed, so this handler runs only if the subject
                    // itself fails.
                    Log.d("ProjectSettingsViewModel", "Task Loading Error: $it")
                    errorState.value = it
                }).apply(disposable::add)

        // Flattens every workspace's projects into one ProjectF list and picks the entry whose id
        // matches; with no match, project and workspace keep their old values. With no
        // onErrorComplete here, an error ends this pipeline for all later ids.
        loadProjectSubject
                .switchMapCompletable { projectId ->
                    viewerRepository.workspaces.map { t: List<WorkspaceF> -> t.flatMap { it.projects }.map { it.projectF } }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                it.find { it.id == projectId }?.let {
                                    project.value = it
                                    // Taken from the viewer cache, so it can be null even when the
                                    // project was found.
                                    workspace.value = viewerRepository.getCachedWorkspaceById(it.workspace.id)
                                }

                            }
                            .ignoreElements()
                }
                .subscribe({}, {
                    Log.d("ProjectSettingsViewModel", "Project Loading Error: $it")
                    errorState.value = it
                }).apply(disposable::add)
    }

    fun loadProject(projectId: String) {
        // Set before emitting, so the deletion filter and the mutation guards already see the new
        // id when the loads start.
        this.projectId.value = projectId
        loadProjectSubject.onNext(projectId)
    }

    override fun onCleared() {
        // clear disposes everything but leaves the container usable, unlike dispose.
        disposable.clear()
        super.onCleared()
    }

    fun myUserId() = viewerRepository.getUserId()

    /**
     * Returns true when the project is not loaded, its workspace is not cached, or the workspace
     * is private. Otherwise it checks membership: with participants u1 and u2, "u2" gives true and
     * "u3" gives false.
     */
    fun isUserInOrganization(userId: String): Boolean {
        val workspaceId = project.value?.workspace?.id ?: return true
        val workspace = viewerRepository.getCachedWorkspaceById(workspaceId) ?: return true
        if (workspace.private) return true
        val workspaceParticipant = workspace.participants.find { it.user.id == userId }
        return (workspaceParticipant != null)
    }


    /**
     * Uses the projectId argument instead of the field; on success, loadProject also writes that
     * argument into the projectId field.
     */
    fun inviteParticipants(projectId: String, emails: List<String>) {
        projectRepository.inviteUsersToProject(projectId, emails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            loadProject(projectId)
                            viewerRepository.updateViewer()
                            Log.d("ProjectPeopleViewModel", "Participant Added: $emails")
                        },
                        {
                            Log.d("ProjectPeopleViewModel", "Participant Adding Error: $it")
                            mutationStatus.value = MutationStatus.Error("Error occurred while inviting user")
                        }
                )
                .apply(disposable::add)
    }

    fun deleteParticipant(participant: ProjectParticipantsQuery.Participant) {
        // Returns silently when no project has been loaded.
        val projectId = projectId.value ?: return
        projectRepository.removeParticipantFromProject(projectId, participant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Reloads the participant list and project and asks the viewer to
                            // refresh. A failure is only logged; mutationStatus is left unchanged.
                            loadProject(projectId)
                            viewerRepository.updateViewer()
                        },
                        {
                            Log.e("ProjectPeopleViewModel", "Error leaving project: $it")
                        }
                )
                .apply(disposable::add)
    }

    fun changeParticipantRole(participant: ProjectParticipantsQuery.Participant, newRole: UserParticipantSystemRole) {
        val projectId = projectId.value ?: return
        projectRepository.changeParticipantRole(projectId, participant, newRole)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Same refresh as after a removal, so the list shows the new role.
                            loadProject(projectId)
                            viewerRepository.updateViewer()
                        },
                        {
                            Log.e("ProjectPeopleViewModel", "Error change role: $it")
                        }
                )
                .apply(disposable::add)
    }

    fun leaveProject() {
        val projectId = projectId.value ?: return
        projectRepository.leaveProject(projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Sets the same flag that the deletion event sets, so the screen
                            // closes after leaving just as it does after deletion.
                            projectDeleted.value = true
                        },
                        {
                            Log.e("ProjectPeopleViewModel", "Error deleting participant: $it")
                            mutationStatus.value = MutationStatus.Error("Error occurred while leaving project")
                        }
                )
                .apply(disposable::add)
    }

}
