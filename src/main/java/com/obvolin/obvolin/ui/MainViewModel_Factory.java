/*
 * Builds MainViewModel objects for Dagger from thirteen providers: repositories, several
 * screen-state holders, an AppUpdateManager and SharedPreferences. The constructor and create only
 * store the providers; nothing is resolved until get. get reads every provider once and passes the
 * values by position through newInstance to the MainViewModel constructor. Because each get call
 * resolves every provider again, whether two MainViewModel objects share a repository or state
 * holder depends on how that provider is scoped, not on this class.
 */
package com.obvolin.obvolin.ui;

import android.content.SharedPreferences;

import com.obvolin.obvolin.domain.BoardRepository;
import com.obvolin.obvolin.domain.EventRepository;
import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.ui.event.AddEventState;
import com.obvolin.obvolin.ui.login.data.LoginRepository;
import com.obvolin.obvolin.ui.project.create.AddProjectState;
import com.obvolin.obvolin.ui.project.rename.RenameProjectState;
import com.obvolin.obvolin.ui.task.AddTaskState;
import com.obvolin.obvolin.ui.team.rename.RenameTeamState;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * The add-project state holder, resolved once per get call along with the other twelve.
   */
  private final Provider<AddProjectState> addProjectStateProvider;

  /**
   * Holds a RenameProjectState provider under the updateProjectState name; newInstance passes it
   * as the sixth constructor argument.
   */
  private final Provider<RenameProjectState> updateProjectStateProvider;

  /**
   * Likewise holds a RenameTeamState provider, passed seventh.
   */
  private final Provider<RenameTeamState> updateTeamStateProvider;

  private final Provider<AddEventState> addEventStateProvider;

  private final Provider<AddTaskState> addTaskStateProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  /**
   * Provider of the Play Core AppUpdateManager, passed twelfth to the view model.
   */
  private final Provider<AppUpdateManager> updateManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Keeps the providers unresolved; each must be non-null by the time get runs, because get calls
   * get on every one.
   */
  public MainViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AddProjectState> addProjectStateProvider,
      Provider<RenameProjectState> updateProjectStateProvider,
      Provider<RenameTeamState> updateTeamStateProvider,
      Provider<AddEventState> addEventStateProvider,
      Provider<AddTaskState> addTaskStateProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AppUpdateManager> updateManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.addProjectStateProvider = addProjectStateProvider;
    this.updateProjectStateProvider = updateProjectStateProvider;
    this.updateTeamStateProvider = updateTeamStateProvider;
    this.addEventStateProvider = addEventStateProvider;
    this.addTaskStateProvider = addTaskStateProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MainViewModel get() {
    // Resolves the thirteen providers left to right, in constructor order, and an exception from
    // one provider stops the build before later providers are read. For example, if
    // loginRepositoryProvider throws, projectRepository, updateManager and sharedPreferences are
    // never requested.
    return newInstance(viewerRepositoryProvider.get(), boardRepositoryProvider.get(), eventRepositoryProvider.get(), usersRepositoryProvider.get(), addProjectStateProvider.get(), updateProjectStateProvider.get(), updateTeamStateProvider.get(), addEventStateProvider.get(), addTaskStateProvider.get(), loginRepositoryProvider.get(), projectRepositoryProvider.get(), updateManagerProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static factory method with the same parameter order as the constructor; it returns a new
   * factory on each call, so two create calls give two independent factories that share only the
   * providers passed in.
   */
  public static MainViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<AddProjectState> addProjectStateProvider,
      Provider<RenameProjectState> updateProjectStateProvider,
      Provider<RenameTeamState> updateTeamStateProvider,
      Provider<AddEventState> addEventStateProvider,
      Provider<AddTaskState> addTaskStateProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AppUpdateManager> updateManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainViewModel_Factory(viewerRepositoryProvider, boardRepositoryProvider, eventRepositoryProvider, usersRepositoryProvider, addProjectStateProvider, updateProjectStateProvider, updateTeamStateProvider, addEventStateProvider, addTaskStateProvider, loginRepositoryProvider, projectRepositoryProvider, updateManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Positional bridge to the MainViewModel constructor; adding, removing or reordering a
   * dependency means changing the field list, constructor, create, get and this method together,
   * because every value is passed by position.
   */
  public static MainViewModel newInstance(ViewerRepository viewerRepository,
      BoardRepository boardRepository, EventRepository eventRepository,
      UsersRepository usersRepository, AddProjectState addProjectState,
      RenameProjectState updateProjectState, RenameTeamState updateTeamState,
      AddEventState addEventState, AddTaskState addTaskState, LoginRepository loginRepository,
      ProjectRepository projectRepository, AppUpdateManager updateManager,
      SharedPreferences sharedPreferences) {
    // Each call builds a new MainViewModel; this method keeps nothing between calls.
    return new MainViewModel(viewerRepository, boardRepository, eventRepository, usersRepository, addProjectState, updateProjectState, updateTeamState, addEventState, addTaskState, loginRepository, projectRepository, updateManager, sharedPreferences);
  }
}
