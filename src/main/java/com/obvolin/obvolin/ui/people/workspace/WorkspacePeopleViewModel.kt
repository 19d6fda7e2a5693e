/*
 * Backs a workspace people screen by flattening the chosen workspace's teams and participants into
 * one list of team headers, participant rows and empty-team placeholders, and by running team
 * membership mutations. Calling loadWorkspace records the id in workspaceId and pushes it into
 * loadWorkspaceSubject, which feeds two pipelines built in init: one rebuilds items from the
 * workspace, its user list and the collapsed-team set, the other publishes the workspace itself.
 * The three mutations that need a workspace id read workspaceId and do nothing until loadWorkspace
 * has run; on success they call loadWorkspace again and refresh the viewer. Every subscription
 * sits in one CompositeDisposable that onCleared disposes.
 */
package com.obvolin.obvolin.ui.people.workspace

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.Queries.WorkspaceUsersQuery
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.combineLatest
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.type.UserParticipantSystemRole
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class WorkspacePeopleViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val viewerRepository: ViewerRepository,
    private val usersRepository: UsersRepository,
) : ViewModel() {

    /**
     * Holds every subscription made here, so all of them end together in onCleared.
     */
    private val disposable = CompositeDisposable()
    /**
     * Set by loadWorkspace and read later by the deletion filter and by the mutations that need
     * the workspace id.
     */
    val workspaceId = MutableLiveData<String>()

    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)

    val items = MutableLiveData<List<WorkspacePeopleAdapter.Item>>()
    val members = MutableLiveData<List<WorkspaceUsersQuery.Participant>>()
    val workspace = MutableLiveData<WorkspaceF>()
    val errorState = MutableLiveData<Throwable>()
    val projectDeleted = MutableLiveData<Boolean>()
    /**
     * Both init pipelines subscribe to this at construction; it replays nothing, so each id
     * reaches only the subscribers present when it is pushed.
     */
    val loadWorkspaceSubject = PublishSubject.create<String>()
    val recentlyInvited = MutableLiveData<List<ViewerQuery.ProjectRecentlyInvited>>()
    /**
     * Starts with an empty set so combineLatest has a value from this source before any team is
     * toggled.
     */
    val collapsedTeams = BehaviorSubject.createDefault<Set<String>>(emptySet())

    init {
        // The filter reads workspaceId at event time, so while no workspace is loaded no deletion
        // event matches.
        disposable.add(EventRepository.USER_SPACE_DELETED_SUBJECT
            .filter { it == workspaceId.value }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("ProjectTeamViewModel", "Team Deleted, close people")
                projectDeleted.value = true
            })

        // switchMapCompletable disposes the previous workspace's pipeline when a new id arrives,
        // so an older list cannot overwrite items; an error ends this subscription, and later ids
        // are then not processed here.
        disposable.add(loadWorkspaceSubject.switchMapCompletable {
            // Emits only after all three sources have emitted once, then again whenever any one of
            // them changes; the user list is also posted to members as a side effect.
            combineLatest(
                observeWorkspace(it),
                usersRepository.getWorkspaceUserList(it).doOnNext { members.postValue(it) },
                collapsedTeams
            ).subscribeOn(Schedulers.io())
                .map { triple ->
                    val workspace = triple.first
                    val participants = triple.second
                    val collapsed = triple.third

                    val result = mutableListOf<WorkspacePeopleAdapter.Item>()

                    // Each team header is followed by its participants, unless the team is collapsed
                    workspace.teams.map { it.teamF }.forEach { team ->
                        val teamParticipants = participants.filter { it.team?.teamId == team.id }
                        // Example: collapsed {"t1"}, teams t1 and t2, with no participants in t2,
                        // gives [header t1 collapsed, header t2 expanded, empty text "t2empty"].
                        val isCollapsed = collapsed.contains(team.id)
                        result.add(
                            WorkspacePeopleAdapter.WorkspaceTeam(
                                team.id,
                                team.name,
                                !isCollapsed
                            )
                        )
                        // A collapsed team keeps its header but adds no rows under it.
                        if (isCollapsed) return@forEach

                        if (teamParticipants.isEmpty()) {
                            // The suffix keeps this row's id distinct from the header id of the
                            // same team.
                            result.add(WorkspacePeopleAdapter.WorkspaceEmptyText(team.id + "empty"))
                        } else {
                            result.addAll(teamParticipants.map {
                                WorkspacePeopleAdapter.WorkspaceParticipant(it.id, it, team)
                            })
                        }
                    }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread because of the observeOn above, so the value is set
                    // directly.
                    items.value = it
                }
                .ignoreElements()
        }.subscribe({}, {
            Log.d("ProjectSettingsViewModel", "Task Loading Error: $it")
            errorState.value = it
        }))

        // Subscribes to observeWorkspace separately from the items pipeline, and switchMap drops
        // the previous workspace when the id changes.
        disposable.add(loadWorkspaceSubject.switchMap { observeWorkspace(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                workspace.value = it
            }
            .ignoreElements()
            .subscribe({}, {
                Log.d("WorkspacePeopleViewModel", "Workspace Loading Error: $it")
                errorState.value = it
            })
        )
    }

    private fun observeWorkspace(id: String) =
        viewerRepository.workspaces.map {
            // The !! throws when no workspace has this id; the error reaches the pipeline's error
            // handler, which sets errorState.
            it.find { it.id == id }!!
        }

    fun loadWorkspace(workspaceId: String) {
        this.workspaceId.value = workspaceId
        loadWorkspaceSubject.onNext(workspaceId)
    }

    fun myUserId(): String {
        return viewerRepository.getUserId()
    }

    fun toggleTeamState(teamId: String) {
        // Copies the current set, adds or removes the id, and emits the copy, so combineLatest
        // rebuilds items: toggling "a" on {} gives {"a"}, toggling again gives {}.
        collapsedTeams.value.orEmpty().toMutableSet().apply {
            if (contains(teamId)) {
                remove(teamId)
            } else {
                add(teamId)
            }
        }.let {
            collapsedTeams.onNext(it)
        }
    }

    fun deleteParticipant(participant: WorkspaceUsersQuery.Participant) {
        // Returns silently when loadWorkspace has not set an id.
        val workspaceId = workspaceId.value ?: return
        // participant.team?.teamId!! is evaluated at call time, so a participant with no team
        // throws here before any request is made.
        disposable.add(
            projectRepository.removeParticipantFromTeam(
                workspaceId,
                participant.team?.teamId!!,
                participant.user.userF.id,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Reloading and refreshing the viewer lets both init pipelines pick up the
                        // changed membership.
                        loadWorkspace(workspaceId)
                        viewerRepository.updateViewer()
                    },
                    { Log.e("WorkspacePeopleViewModel", "Error leaving team: $it") }
                )
        )
    }

    fun changeParticipantRole(
        participant: WorkspaceUsersQuery.Participant,
        newRole: UserParticipantSystemRole
    ) {
        val workspaceId = workspaceId.value ?: return
        disposable.add(
            projectRepository.changeWorkspaceParticipantRole(
                workspaceId,
                participant.user.userF.id,
                newRole,
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        loadWorkspace(workspaceId)
                        viewerRepository.updateViewer()
                    },
                    { Log.e("WorkspacePeopleViewModel", "Error change role: $it") }
                )
        )
    }

    fun moveUser(
        sourceTeamId: String,
        destinationTeamId: String,
        userId: String,
        timeblockAssignee: Optional<String>,
    ) {
        val workspaceId = workspaceId.value ?: return
        disposable.add(
            projectRepository.moveTeamParticipant(
                workspaceId,
                sourceTeamId,
                destinationTeamId,
                userId,
                timeblockAssignee
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Progress is set on subscription, before the request finishes.
                    mutationStatus.value = MutationStatus.Progress
                }
                .doOnDispose {
                    // Only runs when the subscription is disposed before it finishes, for example
                    // in onCleared, so the status does not stay at Progress.
                    mutationStatus.value = MutationStatus.Completed
                }
                .subscribe(
                    {
                        // Completed is set before the reload, so observers see the mutation end
                        // first.
                        mutationStatus.value = MutationStatus.Completed
                        loadWorkspace(workspaceId)
                        viewerRepository.updateViewer()
                    },
                    {
                        Log.e("WorkspacePeopleViewModel", "Error change team: $it")
                        mutationStatus.value = MutationStatus.Error("Error occurred while moving user")
                    }
                )
        )
    }

    fun leaveProject(participant: WorkspacePeopleAdapter.WorkspaceParticipant) {
        // Only the team id is sent; the request acts on the current viewer's own membership.
        val teamId = participant.team.id
        disposable.add(projectRepository.leaveTeam(teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Sets the same flag that the workspace deletion event sets.
                projectDeleted.value = true
            }, {
                Log.e("ProjectPeopleViewModel", "Error deleting participant: $it")
                mutationStatus.value = MutationStatus.Error("Error occurred while leaving team")
            })
        )
    }

    override fun onCleared() {
        // Disposing here also cancels any mutation that has not finished yet.
        disposable.dispose()
        super.onCleared()
    }
}
