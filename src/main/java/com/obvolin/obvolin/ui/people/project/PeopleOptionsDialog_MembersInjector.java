/*
 * Fills the viewerRepository field of an existing PeopleOptionsDialog. injectMembers takes one
 * value from the stored Provider and passes it to the static injectViewerRepository, which assigns
 * the field directly.
 */
package com.obvolin.obvolin.ui.people.project;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeopleOptionsDialog_MembersInjector implements MembersInjector<PeopleOptionsDialog> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public PeopleOptionsDialog_MembersInjector(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<PeopleOptionsDialog> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new PeopleOptionsDialog_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(PeopleOptionsDialog instance) {
    // Calls get() on every injection, so whether dialogs share one repository depends on the
    // Provider's scope.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. Injecting the same
   * dialog again overwrites the earlier value.
   */
  public static void injectViewerRepository(PeopleOptionsDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
