/*
 * Injects an InviteTeamMemberDialog with two dependencies: the invite flow's shared
 * InviteTeamMemberState and a ViewerRepository. injectMembers resolves each Provider and hands the
 * value to a static setter that writes the matching field. The same state type is also injected
 * into TeamPeopleActivity and InviteTeamMemberViewModel, so the Provider's scope decides whether
 * those objects see one state.
 */
package com.obvolin.obvolin.ui.people.team.invite;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteTeamMemberDialog_MembersInjector implements MembersInjector<InviteTeamMemberDialog> {
  private final Provider<InviteTeamMemberState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public InviteTeamMemberDialog_MembersInjector(Provider<InviteTeamMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<InviteTeamMemberDialog> create(
      Provider<InviteTeamMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new InviteTeamMemberDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteTeamMemberDialog instance) {
    // State is set before the repository. Neither setter reads the other field, so this order does
    // not affect the result.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the dialog's state field must not be private.
   */
  public static void injectState(InviteTeamMemberDialog instance, InviteTeamMemberState state) {
    instance.state = state;
  }

  /**
   * Kept separate from injectState so callers can set the repository alone, for example in a test.
   */
  public static void injectViewerRepository(InviteTeamMemberDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
