/*
 * Fills two fields of an InviteWorkspaceMemberDialog: state from an InviteWorkspaceMemberState
 * provider, and viewerRepository from a ViewerRepository provider, both stored at construction.
 * injectMembers pulls one value from each provider and assigns it through the static setters,
 * which can also be called alone.
 */
package com.obvolin.obvolin.ui.people.workspace.invite;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteWorkspaceMemberDialog_MembersInjector implements MembersInjector<InviteWorkspaceMemberDialog> {
  private final Provider<InviteWorkspaceMemberState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public InviteWorkspaceMemberDialog_MembersInjector(
      Provider<InviteWorkspaceMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<InviteWorkspaceMemberDialog> create(
      Provider<InviteWorkspaceMemberState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new InviteWorkspaceMemberDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(InviteWorkspaceMemberDialog instance) {
    // state is assigned before viewerRepository is requested, so a throwing repository provider
    // leaves state set but viewerRepository unset. Whether this state object is the one the
    // activity or view model receives depends on the provider's scoping.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(InviteWorkspaceMemberDialog instance,
      InviteWorkspaceMemberState state) {
    instance.state = state;
  }

  public static void injectViewerRepository(InviteWorkspaceMemberDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
