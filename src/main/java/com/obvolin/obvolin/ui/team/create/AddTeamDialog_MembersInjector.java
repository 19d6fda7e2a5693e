/*
 * Fills the state and viewerRepository fields of an AddTeamDialog from two providers, setting
 * state first and then the repository. The static inject methods let other code set one field
 * directly without going through a provider.
 */
package com.obvolin.obvolin.ui.team.create;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeamDialog_MembersInjector implements MembersInjector<AddTeamDialog> {
  private final Provider<AddTeamState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddTeamDialog_MembersInjector(Provider<AddTeamState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<AddTeamDialog> create(Provider<AddTeamState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddTeamDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(AddTeamDialog instance) {
    // Each injection gets a fresh get result, so whether the dialog shares its AddTeamState with
    // other objects depends on how that binding is scoped.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(AddTeamDialog instance, AddTeamState state) {
    // The field is assigned directly from this class, so it cannot be private and must stay
    // reachable from this package.
    instance.state = state;
  }

  public static void injectViewerRepository(AddTeamDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
