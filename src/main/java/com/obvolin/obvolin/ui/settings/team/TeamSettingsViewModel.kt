/*
 * Holds the editable state of one team's settings screen: it finds the team and the workspace that
 * owns it, exposes both through LiveData, and writes edits back through the project repository.
 * loadTeam feeds loadTeamSubject, which fills workspaceState, teamState and initialTeamState, then
 * fetches the team's users. Edits go through updateTeam, which changes teamState at once and
 * queues the new value on teamUpdateSubject; saves are debounced by one second, and a successful
 * save moves initialTeamState to the saved value. When the ViewModel is cleared, a loaded team
 * that still differs from initialTeamState is saved one last time.
 */
package com.obvolin.obvolin.ui.settings.team

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.domain.EventRepository
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.UsersRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.getAllColorTypes
import com.obvolin.obvolin.extensions.getEventColor
import com.obvolin.obvolin.extensions.getTaskColor
import com.obvolin.obvolin.extensions.replaceTeam
import com.obvolin.obvolin.extensions.teamsF
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.UserF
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
class TeamSettingsViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val viewerRepository: ViewerRepository,
    private val usersRepository: UsersRepository,
    private val apolloClient: ApolloClient
) :
    ViewModel() {
    private val disposable = CompositeDisposable()

    val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
    val workspaceState = MutableLiveData<WorkspaceF>()
    val teamState = MutableLiveData<TeamF>()
    /**
     * Last team value known to be saved; onCleared compares it with teamState to find an edit that
     * was not yet written.
     */
    private val initialTeamState = MutableLiveData<TeamF>()
    val errorState = MutableLiveData<Throwable>()
    val teamDeleted = MutableLiveData<String>()
    val teamUsers = MutableLiveData<List<UserF>>()

    val loadTeamSubject = PublishSubject.create<String>()
    val teamUpdateSubject = PublishSubject.create<TeamF>()

    init {
        // Only deletions whose id matches the shown team pass; before a team loads teamState is
        // null, so nothing does.
        disposable.add(EventRepository.USER_SPACE_DELETED_SUBJECT.filter {
            teamState.value?.id == it
        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            Log.d("TeamPeopleViewModel", "Team Deleted, close people")
            teamDeleted.value = it
        })
        // switchMapCompletable drops the previous lookup when a new id arrives, so only the latest
        // loadTeam call fills the state, and each workspaces emission for it refreshes that state.
        disposable.add(loadTeamSubject.switchMapCompletable { teamId ->
            viewerRepository.workspaces.map { workspaces ->
                workspaces.first {
                    // first throws if no workspace holds the team; the error ends this
                    // subscription and reaches errorState.
                    it.teams.any { it.teamF.id == teamId }
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    workspaceState.value = it
                    val teamF = it.teamsF().first { team ->
                        team.id == teamId
                    }
                    teamState.value = teamF
                    // Resets the saved baseline to the freshly loaded team, so onCleared sees no
                    // change until an edit is made.
                    initialTeamState.value = teamState.value
                    loadTeamUsers(teamF)
                }.ignoreElements()
        }.subscribe({
        }, {
            Log.d("ProjectSettingsViewModel", "Task Loading Error: " + it)
            errorState.value = it
        }))
        // Edits within one second collapse into a single save of the last value; typing a name
        // letter by letter saves only the final name. switchMapSingle drops an in-flight save once
        // a newer edit arrives.
        disposable.add(teamUpdateSubject.debounce(1, TimeUnit.SECONDS)
            .switchMapSingle { projectF ->
                val workspaceF = workspaceState.value!!
                projectRepository.updateTeam(workspaceF.replaceTeam(projectF), projectF)
                    .andThen(Single.just(projectF))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Log.d("TeamSettingsViewModel", "Team Update Error: " + it)
                errorState.value = it
            }
            .retry()
            .subscribe({
                initialTeamState.value = it
                Log.d("TeamSettingsViewModel", "Team Updated")
            }, {
                Log.d("TeamSettingsViewModel", "Team Update Error: " + it)
            }))
    }

    /**
     * Called again on every workspace emission for the loaded team, each time adding a new
     * subscription; membership records are unwrapped to their UserF.
     */
    fun loadTeamUsers(teamF: TeamF) {
        disposable.add(usersRepository.getTeamUserList(teamF.id)
            .map { it.map { it.user.userF } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                teamUsers.value = it
            }, {
                errorState.value = it
            }))
    }

    fun loadTeam(teamId: String) {
        loadTeamSubject.onNext(teamId)
    }

    fun deleteProject() {
        // Does nothing until a team is loaded.
        val projectF = teamState.value ?: return
        mutationStatus.value = MutationStatus.Progress
        val completable = projectRepository.deleteTeam(projectF.workspace.id, projectF.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposable.add(completable.subscribe({
            mutationStatus.value = MutationStatus.None
            // The viewer is switched to their own workspace before observers of teamDeleted react.
            viewerRepository.selectMyWorkspace()
            teamDeleted.value = projectF.id
        }, {
            // A null error message becomes an empty string.
            mutationStatus.value = MutationStatus.Error(it.message ?: "")
            it.printStackTrace()
            Log.e("MainViewModel", "Error deleting team: $it")
        }))
    }

    fun updateProjectName(projectName: String) {
        updateTeam { it.copy(name = projectName) }
    }

    fun updateProjectColorsInheritance(inherit: Boolean) {
        val workspaceF = workspaceState.value ?: return
        // Replaces the team's settings with the workspace's task color, event color and color
        // types.
        updateTeam {
            it.copy(
                settings = TeamF.Settings(
                    defaultTaskColor = workspaceF.getTaskColor(),
                    defaultScheduledEventColor = workspaceF.getEventColor(),
                    colorTypes = workspaceF.getAllColorTypes().map {
                        TeamF.ColorType(it)
                    }
                )
            )
        }
    }

    private fun updateTeam(updateFunction: (TeamF) -> TeamF) {
        val projectF = teamState.value ?: return
        val updatedItem = updateFunction(projectF)
        // TeamF is compared with equals, so an identical result queues no save.
        if (updatedItem == projectF) return
        // Observers see the change now; the repository write follows after the debounce.
        teamState.value = updatedItem
        teamUpdateSubject.onNext(updatedItem)
    }

    fun changeTaskColorFormat(cardColor: CardColor) {
        val workspaceF = workspaceState.value ?: return
        // Only the task color changes; the event color and color types are kept as resolved from
        // the team against the workspace.
        updateTeam {
            it.copy(
                settings = TeamF.Settings(
                    defaultTaskColor = cardColor.name,
                    defaultScheduledEventColor = it.getEventColor(workspaceF),
                    colorTypes = it.getAllColorTypes(workspaceF).map {
                        TeamF.ColorType(it)
                    }
                )
            )
        }
    }

    fun changeEventColorFormat(eventColor: CardColor) {
        val workspaceF = workspaceState.value ?: return
        // Mirror of changeTaskColorFormat: only the event color changes.
        updateTeam {
            it.copy(
                settings = TeamF.Settings(
                    defaultTaskColor = it.getTaskColor(workspaceF),
                    defaultScheduledEventColor = eventColor.name,
                    colorTypes = it.getAllColorTypes(workspaceF).map {
                        TeamF.ColorType(it)
                    }
                )
            )
        }
    }

    override fun onCleared() {
        // Clearing first drops any debounced save still waiting; the check below saves such an
        // edit directly.
        disposable.clear()
        // A null baseline means no team was ever loaded, so nothing is saved.
        if (initialTeamState.value != teamState.value && initialTeamState.value != null) {
            teamState.value?.let {
                // This save is not added to the disposable, so it runs on after the ViewModel is
                // cleared.
                projectRepository.updateTeam(workspaceState.value!!.replaceTeam(it), it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                    }, {
                    })
            }
        }
    }
}
