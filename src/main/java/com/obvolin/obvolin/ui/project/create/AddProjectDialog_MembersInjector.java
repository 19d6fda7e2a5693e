/*
 * Fills the state and viewerRepository fields of an AddProjectDialog from two Providers passed in
 * at construction. injectMembers asks each Provider once per call, state first and then the viewer
 * repository, and writes the results straight into the dialog. The static inject methods set a
 * single field from a value the caller already holds, with no Provider involved.
 */
package com.obvolin.obvolin.ui.project.create;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddProjectDialog_MembersInjector implements MembersInjector<AddProjectDialog> {
  private final Provider<AddProjectState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddProjectDialog_MembersInjector(Provider<AddProjectState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<AddProjectDialog> create(
      Provider<AddProjectState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddProjectDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(AddProjectDialog instance) {
    // Each call takes a fresh get(), so whether two dialogs share one state object depends on that
    // Provider's scope, not on this class.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(AddProjectDialog instance, AddProjectState state) {
    // Assigns the field directly, so the field in AddProjectDialog must be visible to this package
    // and cannot be private.
    instance.state = state;
  }

  public static void injectViewerRepository(AddProjectDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
