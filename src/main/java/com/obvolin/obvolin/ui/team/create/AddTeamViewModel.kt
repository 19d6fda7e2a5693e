/*
 * Builds a new team from the entered name and the selected workspace, creates it through the
 * project repository, and reports progress through mutationStatus. createProject only emits a
 * signal; the pipeline set up in init turns each accepted signal into one createTeam request. The
 * name and workspace in AddTeamState must be set before that call.
 */
package com.obvolin.obvolin.ui.team.create

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvolin.obvolin.core.MutationStatus
import com.obvolin.obvolin.core.ObjectId
import com.obvolin.obvolin.domain.ProjectRepository
import com.obvolin.obvolin.domain.ViewerRepository
import com.obvolin.obvolin.extensions.addTeam
import com.obvolin.obvolin.extensions.getAllColorTypes
import com.obvolin.obvolin.fragment.TeamF
import com.obvolin.obvolin.fragment.WorkspaceF
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddTeamViewModel @Inject constructor(
  private val projectRepository: ProjectRepository,
  private val state: AddTeamState,
  private val viewerRepository: ViewerRepository,
) : ViewModel() {

  val mutationStatus = MutableLiveData<MutationStatus>(MutationStatus.None)
  private val changeProjectSubject = PublishSubject.create<Unit>()
  private val disposable = CompositeDisposable()

  init {
    // Requests are handled one at a time; extra ones arriving meanwhile are dropped.
    val completable = changeProjectSubject.toFlowable(BackpressureStrategy.DROP).flatMapCompletable({
      // This runs on the thread that called createProject. LiveData.setValue requires the main
      // thread, so createProject must be called from it.
      mutationStatus.value = MutationStatus.Progress
      val id = ObjectId.get().toHexString()
      val name = state.name.value!!.trim()
      // The cast fails unless the workspace holds a WorkspaceF.
      val workspace = state.workspace.value as WorkspaceF
      // The new team inherits the workspace's default colors, and each workspace color type is
      // wrapped one-to-one.
      val settings = TeamF.Settings(
        defaultTaskColor = workspace.settings.defaultTaskColor,
        defaultScheduledEventColor = workspace.settings.defaultScheduledEventColor,
        colorTypes = workspace.getAllColorTypes()
          .map { TeamF.ColorType(it) }
      )
      // The team gets every ACL flag set to true, rank 0.0 and no task statuses.
      val team = TeamF(
        id = id,
        name = name,
        initRankPosition = 0.0,
        settings = settings,
        workspace = TeamF.Workspace(workspace.id),
        acl = TeamF.Acl(
          change_color = true,
          change_name = true,
          change_role = true,
          change_settings = true,
          create_event = true,
          create_task = true,
          delete = true,
          invite_user = true,
          leave = true,
          manage_note = true,
          read_settings = true,
          remove_user = true,
        ),
        taskStatuses = emptyList(),
      )
      val newWorkspace = workspace.addTeam(team)
      // The request runs on the IO scheduler and switches to the main thread so the status can be
      // set.
      projectRepository.createTeam(workspace = newWorkspace, team = team, name = name)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete {
          mutationStatus.value = MutationStatus.Completed
        }
        .doOnError {
          Log.e("AddTeamViewModel", it.toString())
          mutationStatus.value = MutationStatus.Error("Error occurred while creating team")
        }
        .onErrorComplete()
    }, false, 1)
    disposable.add(completable.subscribe({}, {}))
  }

  fun createProject() {
    changeProjectSubject.onNext(Unit)
  }

  override fun onCleared() {
    super.onCleared()
    // Disposing here also cancels any request still running before the state is cleared.
    disposable.clear()
    state.clear()
  }

}
