/*
 * Fills the state and viewerRepository fields of a RenameTeamDialog from two providers, setting
 * state first and then the repository. The static inject methods let callers set one field with an
 * instance they already hold, without a provider.
 */
package com.obvolin.obvolin.ui.team.rename;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameTeamDialog_MembersInjector implements MembersInjector<RenameTeamDialog> {
  private final Provider<RenameTeamState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public RenameTeamDialog_MembersInjector(Provider<RenameTeamState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<RenameTeamDialog> create(
      Provider<RenameTeamState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new RenameTeamDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(RenameTeamDialog instance) {
    // Both values are fetched at injection time. Whether this RenameTeamState is the same object
    // the view model receives depends on how its binding is scoped.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(RenameTeamDialog instance, RenameTeamState state) {
    // The direct field write requires the field to be non-private and visible in this package.
    instance.state = state;
  }

  public static void injectViewerRepository(RenameTeamDialog instance,
      ViewerRepository viewerRepository) {
    // The repository is written after the state, so anything that reads both fields should run
    // only after injectMembers returns.
    instance.viewerRepository = viewerRepository;
  }
}
