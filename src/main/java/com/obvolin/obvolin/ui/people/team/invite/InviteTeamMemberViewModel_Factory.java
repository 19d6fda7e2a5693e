/*
 * Builds InviteTeamMemberViewModel from a ProjectRepository, an InviteTeamMemberState and a
 * ViewerRepository. The factory stores three Providers, and get() resolves them and forwards the
 * values through newInstance to the constructor. Because the state also reaches the invite dialog
 * and TeamPeopleActivity, the view model and those screens share data only if the state binding is
 * scoped.
 */
package com.obvolin.obvolin.ui.people.team.invite;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteTeamMemberViewModel_Factory implements Factory<InviteTeamMemberViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<InviteTeamMemberState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public InviteTeamMemberViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<InviteTeamMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public InviteTeamMemberViewModel get() {
    // Arguments are resolved in constructor order: project, state, viewer. Reordering them here
    // would not compile, because their types differ.
    return newInstance(projectRepositoryProvider.get(), stateProvider.get(), viewerRepositoryProvider.get());
  }

  public static InviteTeamMemberViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<InviteTeamMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new InviteTeamMemberViewModel_Factory(projectRepositoryProvider, stateProvider, viewerRepositoryProvider);
  }

  /**
   * Direct constructor path for callers that already hold the three dependencies.
   */
  public static InviteTeamMemberViewModel newInstance(ProjectRepository projectRepository,
      InviteTeamMemberState state, ViewerRepository viewerRepository) {
    return new InviteTeamMemberViewModel(projectRepository, state, viewerRepository);
  }
}
