/*
 * Builds InviteWorkspaceMemberViewModel instances from providers of a ProjectRepository, an
 * InviteWorkspaceMemberState and a ViewerRepository. The constructor or create stores the
 * providers. Each get call takes one value from each provider and passes them to newInstance,
 * which calls the view model's constructor.
 */
package com.obvolin.obvolin.ui.people.workspace.invite;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteWorkspaceMemberViewModel_Factory implements Factory<InviteWorkspaceMemberViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<InviteWorkspaceMemberState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public InviteWorkspaceMemberViewModel_Factory(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<InviteWorkspaceMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public InviteWorkspaceMemberViewModel get() {
    // Order follows the constructor: project repository, then state, then viewer repository. Each
    // get makes a new view model and queries every provider again.
    return newInstance(projectRepositoryProvider.get(), stateProvider.get(), viewerRepositoryProvider.get());
  }

  public static InviteWorkspaceMemberViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<InviteWorkspaceMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new InviteWorkspaceMemberViewModel_Factory(projectRepositoryProvider, stateProvider, viewerRepositoryProvider);
  }

  /**
   * Usable directly when all three dependencies are already available, with no providers involved.
   */
  public static InviteWorkspaceMemberViewModel newInstance(ProjectRepository projectRepository,
      InviteWorkspaceMemberState state, ViewerRepository viewerRepository) {
    return new InviteWorkspaceMemberViewModel(projectRepository, state, viewerRepository);
  }
}
