/*
 * Builds the rename package's AddProjectViewModel from three Providers for the project repository,
 * a RenameProjectState and the viewer repository. Each get() asks every Provider once, in that
 * order, and hands the values to the constructor, giving a new view model per call. newInstance
 * takes the three objects directly for callers that already hold them.
 */
package com.obvolin.obvolin.ui.project.rename;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProjectViewModel_Factory implements Factory<AddProjectViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  /**
   * The state type here is RenameProjectState, not the create package's AddProjectState, even
   * though the view model has the same simple name.
   */
  private final Provider<RenameProjectState> renameProjectStateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddProjectViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<RenameProjectState> renameProjectStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.renameProjectStateProvider = renameProjectStateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public AddProjectViewModel get() {
    return newInstance(projectRepositoryProvider.get(), renameProjectStateProvider.get(), viewerRepositoryProvider.get());
  }

  public static AddProjectViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<RenameProjectState> renameProjectStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddProjectViewModel_Factory(projectRepositoryProvider, renameProjectStateProvider, viewerRepositoryProvider);
  }

  public static AddProjectViewModel newInstance(ProjectRepository projectRepository,
      RenameProjectState renameProjectState, ViewerRepository viewerRepository) {
    // Constructor argument order: project repository, then rename state, then viewer repository.
    return new AddProjectViewModel(projectRepository, renameProjectState, viewerRepository);
  }
}
