/*
 * Holds the state of a team's people screen: the team, its workspace, its members, the workspace's
 * members, and flags for errors and removal. Calling loadProject stores the id and pushes it into
 * loadTeamSubject. Three pipelines set up in init each switch onto that subject, so a new id
 * cancels the loads still running for the previous one. Invite, remove and role-change calls go
 * through ProjectRepository and, on success, call loadProject again and refresh the viewer. Every
 * subscription shares one CompositeDisposable, which onCleared clears.
 */
package com.obvolin.obvolin.ui.people.team

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.Queries.TeamUsersQuery
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.type.UserParticipantSystemRole
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamPeopleViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    internal val viewerRepository: ViewerRepository,
    internal val usersRepository: UsersRepository
) : ViewModel() {

    /**
     * Collects each subscription made here so that onCleared can stop pending calls before they
     * write to LiveData.
     */
    private val disposable = CompositeDisposable()


    /**
     * Holds the id last passed to loadProject. The deletion filter, deleteParticipant,
     * changeParticipantRole and leaveProject read it, and those methods do nothing while it is
     * null.
     */
    val projectId = MutableLiveData<String>()
    /**
     * Starts at None and is set here only to Error, when inviting or leaving fails.
     */
    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)

    val users = MutableLiveData<List<TeamUsersQuery.Participant>>()
    val workspaceParticipants = MutableLiveData<List<WorkspaceUsersQuery.Participant>>()

    val team = MutableLiveData<TeamF?>()
    val workspace = MutableLiveData<WorkspaceF?>()

    val recentlyInvited = MutableLiveData<List<ViewerQuery.ProjectRecentlyInvited>>()

    val errorState = MutableLiveData<Throwable>()
    /**
     * Set to true when the loaded space is deleted elsewhere or the viewer leaves; it is never
     * reset to false here.
     */
    val projectDeleted = MutableLiveData<Boolean>()

    // Each emitted team id reloads workspace users, team users and the team itself
    val loadTeamSubject: PublishSubject<String> = PublishSubject.create()

    init {
        disposable.add(
            EventRepository.USER_SPACE_DELETED_SUBJECT
                .filter {
                    // Compares against the id stored at event time, so deletions of other spaces,
                    // or any deletion before loadProject, are ignored.
                    it == projectId.value
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.d("ProjectTeamViewModel", "Team Deleted, close people")
                    projectDeleted.value = true
                }
        )

        // The first pipeline resolves the team id to its workspace id. distinctUntilChanged stops
        // the workspace user query from restarting when the workspace list emits again with the
        // same workspace id.
        disposable.add(loadTeamSubject.switchMapCompletable { teamId ->
            // Id of the first workspace containing the team, skipped when none does
            viewerRepository.workspaces.flatMap { workspaces ->
                workspaces.firstOrNull {
                    it.teams.any { it.teamF.id == teamId }
                }?.id?.let { Observable.just(it) } ?: Observable.empty()
            }
                .distinctUntilChanged()
                .switchMapCompletable { workspaceId ->
                    usersRepository.getWorkspaceUserList(workspaceId = workspaceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { usersList ->
                            workspaceParticipants.value = usersList
                        }
                        .ignoreElements()
                }
        }.subscribe({
        }, { e ->
            Log.d("ProjectSettingsViewModel", "Task Loading Error: $e")
            // An error ends this chain, so later ids no longer reach this pipeline; the other two
            // pipelines keep their own subscriptions.
            errorState.value = e
        }))

        // The second pipeline loads the team's own members into users. Here the lambda's projectId
        // is the emitted team id and shadows the LiveData field.
        disposable.add(loadTeamSubject.switchMapCompletable { projectId ->
            usersRepository.getTeamUserList(projectId = projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { usersList ->
                    users.value = usersList
                }
                .ignoreElements()
        }.subscribe({
        }, { e ->
            Log.d("ProjectSettingsViewModel", "Task Loading Error: $e")
            errorState.value = e
        }))

        // The third pipeline flattens the teams of every workspace and picks the one with the
        // emitted id. If none matches, team and workspace keep their previous values.
        disposable.add(loadTeamSubject.switchMapCompletable { projectId ->
            viewerRepository.workspaces.map { workspaces ->
                workspaces.flatMap { it.teams.map { it.teamF } }
            }.observeOn(AndroidSchedulers.mainThread()).doOnNext { teams ->
                teams.firstOrNull { it.id == projectId }?.let {
                    team.value = it
                    // The workspace is looked up by the found team's own workspace id, through
                    // getCachedWorkspaceById rather than from the emitted list.
                    workspace.value = viewerRepository.getCachedWorkspaceById(
                        it.workspace.id
                    )
                }
            }.ignoreElements()
        }.subscribe({
        }, { e ->
            Log.d("ProjectSettingsViewModel", "Team Loading Error: $e")
            errorState.value = e
        }))
    }

    fun loadProject(projectId: String) {
        this.projectId.value = projectId
        loadTeamSubject.onNext(projectId)
    }

    fun myUserId(): String = viewerRepository.getUserId()

    fun inviteParticipants(teamId: String, emails: List<String>) {
        // Returns silently until the third pipeline has set team. The workspace id comes from the
        // loaded team, while teamId comes from the caller.
        val teamValue = team.value ?: return
        disposable.add(
            projectRepository.inviteUsersToTeam(
                workspaceId = teamValue.workspace.id,
                teamId = teamId,
                emails = emails
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Re-emitting the id makes all three pipelines switch to fresh queries, so the
                    // member lists show the new invitees.
                    loadProject(
                        projectId = teamId
                    )
                    viewerRepository.updateViewer()

                    Log.d("TeamPeopleViewModel", "Participant Added: ${emails}")
                }, { e ->
                    Log.d("TeamPeopleViewModel", "Participant Adding Error: $e")
                    // Only invite and leave failures reach mutationStatus; failures in removal and
                    // role changes are just logged.
                    mutationStatus.value = MutationStatus.Error("Error occurred while inviting user")
                })
        )
    }

    fun deleteParticipant(participant: TeamUsersQuery.Participant) {
        // Both guards return without a request until loadProject has run and the team has been
        // found.
        val id = projectId.value ?: return
        val currentTeam = team.value ?: return

        disposable.add(projectRepository.removeParticipantFromTeam(
            workspaceId = currentTeam.workspace.id,
            teamId = id,
            userId = participant.user.userF.id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadProject(
                    projectId = id
                )
                viewerRepository.updateViewer()
            }, { e ->
                Log.e("ProjectPeopleViewModel", "Error leaving project: $e")
            }))
    }

    fun changeParticipantRole(
        participant: TeamUsersQuery.Participant,
        newRole: UserParticipantSystemRole
    ) {
        val id = projectId.value ?: return
        val currentTeam = team.value ?: return
        // The projectId argument carries the stored team id, the same value that deleteParticipant
        // sends as teamId.
        disposable.add(projectRepository.changeTeamParticipantRole(
            workspaceId = currentTeam.workspace.id,
            projectId = id,
            userId = participant.user.userF.id,
            newRole = newRole
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadProject(
                    projectId = id
                )
                viewerRepository.updateViewer()
            }, { e ->
                Log.e("ProjectPeopleViewModel", "Error change role: $e")
            }))
    }

    fun leaveProject() {
        val id = projectId.value ?: return
        disposable.add(projectRepository.leaveTeam(
            teamId = id
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success reuses projectDeleted, so the screen reacts to leaving the same way it
                // reacts to a deletion event.
                projectDeleted.value = true
            }, { e ->
                Log.e("ProjectPeopleViewModel", "Error deleting participant: $e")
                mutationStatus.value = MutationStatus.Error("Error occurred while leaving team")
            }))
    }

    override fun onCleared() {
        // clear disposes every subscription, including the three init pipelines, before the
        // ViewModel is torn down.
        disposable.clear()
        super.onCleared()
    }
}
