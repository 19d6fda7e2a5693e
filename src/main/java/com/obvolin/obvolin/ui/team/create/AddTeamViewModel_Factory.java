/*
 * Creates AddTeamViewModel instances for Dagger from three providers: a project repository, an
 * AddTeamState and a viewer repository. get resolves all three at call time and hands them to
 * newInstance, which calls the constructor in that argument order. create only wraps the
 * providers.
 */
package com.obvolin.obvolin.ui.team.create;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTeamViewModel_Factory implements Factory<AddTeamViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<AddTeamState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddTeamViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AddTeamState> stateProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public AddTeamViewModel get() {
    // The providers are read left to right on every call. If AddTeamState is unscoped, each view
    // model receives its own new state.
    return newInstance(projectRepositoryProvider.get(), stateProvider.get(), viewerRepositoryProvider.get());
  }

  public static AddTeamViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider, Provider<AddTeamState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddTeamViewModel_Factory(projectRepositoryProvider, stateProvider, viewerRepositoryProvider);
  }

  /**
   * The argument order must match the constructor: project repository, then state, then viewer
   * repository.
   */
  public static AddTeamViewModel newInstance(ProjectRepository projectRepository, AddTeamState state,
      ViewerRepository viewerRepository) {
    return new AddTeamViewModel(projectRepository, state, viewerRepository);
  }
}
