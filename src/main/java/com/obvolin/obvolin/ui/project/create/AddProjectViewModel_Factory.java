/*
 * Builds an AddProjectViewModel from three Providers for the project repository, the add-project
 * state and the viewer repository. get() asks each Provider once, in that order, and passes the
 * values to the constructor, so every call yields a new view model. newInstance lets callers that
 * already hold the three objects build one directly.
 */
package com.obvolin.obvolin.ui.project.create;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProjectViewModel_Factory implements Factory<AddProjectViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<AddProjectState> addProjectStateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddProjectViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AddProjectState> addProjectStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.addProjectStateProvider = addProjectStateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public AddProjectViewModel get() {
    // The argument order must match the AddProjectViewModel constructor: project repository, then
    // state, then viewer repository.
    return newInstance(projectRepositoryProvider.get(), addProjectStateProvider.get(), viewerRepositoryProvider.get());
  }

  /**
   * Unlike the state factory, this create() makes a new factory on each call because each factory
   * carries its own Providers.
   */
  public static AddProjectViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<AddProjectState> addProjectStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddProjectViewModel_Factory(projectRepositoryProvider, addProjectStateProvider, viewerRepositoryProvider);
  }

  public static AddProjectViewModel newInstance(ProjectRepository projectRepository,
      AddProjectState addProjectState, ViewerRepository viewerRepository) {
    return new AddProjectViewModel(projectRepository, addProjectState, viewerRepository);
  }
}
