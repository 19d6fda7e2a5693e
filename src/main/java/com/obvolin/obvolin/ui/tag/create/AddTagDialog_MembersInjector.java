/*
 * Fills the state and viewerRepository fields of an AddTagDialog that already exists. The
 * injectMembers method reads each provider once and hands the value to the matching static setter.
 */
package com.obvolin.obvolin.ui.tag.create;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagDialog_MembersInjector implements MembersInjector<AddTagDialog> {
  private final Provider<AddTagState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddTagDialog_MembersInjector(Provider<AddTagState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<AddTagDialog> create(Provider<AddTagState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddTagDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(AddTagDialog instance) {
    // The state is assigned before the repository. The static setters write the fields directly,
    // so those fields must stay visible within this package.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(AddTagDialog instance, AddTagState state) {
    instance.state = state;
  }

  public static void injectViewerRepository(AddTagDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
