/*
 * Sets the viewerRepository field of a TeamChangeDialog from a provider. The provider is stored at
 * construction and queried once per injectMembers call. Its result is assigned through the static
 * injectViewerRepository setter, which can also be called directly.
 */
package com.obvolin.obvolin.ui.people.workspace;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamChangeDialog_MembersInjector implements MembersInjector<TeamChangeDialog> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public TeamChangeDialog_MembersInjector(Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<TeamChangeDialog> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new TeamChangeDialog_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamChangeDialog instance) {
    // The provider is asked anew on every call, so whether dialogs share one repository depends on
    // how the provider is scoped.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectViewerRepository(TeamChangeDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
