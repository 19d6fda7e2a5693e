/*
 * Fills the state and viewerRepository fields of an AddEventDialog that already exists.
 * injectMembers pulls one value from each provider and passes it to the static setters. The
 * setters write the fields directly, so those fields must not be private and must be reachable
 * from this package.
 */
package com.obvolin.obvolin.ui.event;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEventDialog_MembersInjector implements MembersInjector<AddEventDialog> {
  private final Provider<AddEventState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddEventDialog_MembersInjector(Provider<AddEventState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<AddEventDialog> create(Provider<AddEventState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddEventDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(AddEventDialog instance) {
    // The state is set before the repository. Each call takes fresh values from the providers, so
    // injecting the same dialog twice can replace both fields.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  /**
   * Usable on its own to set just the state field, without going through the providers.
   */
  public static void injectState(AddEventDialog instance, AddEventState state) {
    instance.state = state;
  }

  public static void injectViewerRepository(AddEventDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
