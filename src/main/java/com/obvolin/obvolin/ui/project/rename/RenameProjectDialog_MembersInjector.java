/*
 * Fills a RenameProjectDialog's state and viewerRepository fields from two Providers given at
 * construction. injectMembers asks each Provider once per call, state first and then the viewer
 * repository, and assigns the results straight to the dialog. The static inject methods set one
 * field from a value the caller supplies.
 */
package com.obvolin.obvolin.ui.project.rename;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenameProjectDialog_MembersInjector implements MembersInjector<RenameProjectDialog> {
  private final Provider<RenameProjectState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public RenameProjectDialog_MembersInjector(Provider<RenameProjectState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<RenameProjectDialog> create(
      Provider<RenameProjectState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new RenameProjectDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(RenameProjectDialog instance) {
    // The state comes from a RenameProjectState Provider, so the dialog and the rename view model
    // factory draw state from the same kind of source; whether they get one shared object depends
    // on that Provider's scope.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(RenameProjectDialog instance, RenameProjectState state) {
    // Direct field assignment means RenameProjectDialog.state cannot be private.
    instance.state = state;
  }

  public static void injectViewerRepository(RenameProjectDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
