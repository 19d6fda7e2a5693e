/*
 * Creates RenameTeamViewModel instances for Dagger from three providers: a project repository, a
 * RenameTeamState and a viewer repository. get resolves them on every call and passes them to
 * newInstance, which forwards them to the constructor in that order. create only wraps the
 * providers.
 */
package com.obvolin.obvolin.ui.team.rename;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameTeamViewModel_Factory implements Factory<RenameTeamViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  /**
   * Supplies the RenameTeamState that becomes the view model's second constructor argument.
   */
  private final Provider<RenameTeamState> renameProjectStateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public RenameTeamViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<RenameTeamState> renameProjectStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.renameProjectStateProvider = renameProjectStateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public RenameTeamViewModel get() {
    // All three providers are queried on each call. With an unscoped RenameTeamState, each view
    // model gets its own new state.
    return newInstance(projectRepositoryProvider.get(), renameProjectStateProvider.get(), viewerRepositoryProvider.get());
  }

  public static RenameTeamViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<RenameTeamState> renameProjectStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new RenameTeamViewModel_Factory(projectRepositoryProvider, renameProjectStateProvider, viewerRepositoryProvider);
  }

  /**
   * The parameters follow the constructor's order exactly: project repository, state, viewer
   * repository.
   */
  public static RenameTeamViewModel newInstance(ProjectRepository projectRepository,
      RenameTeamState renameProjectState, ViewerRepository viewerRepository) {
    return new RenameTeamViewModel(projectRepository, renameProjectState, viewerRepository);
  }
}
