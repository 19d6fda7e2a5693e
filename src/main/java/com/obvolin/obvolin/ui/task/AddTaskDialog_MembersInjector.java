/*
 * Fills the state and viewerRepository fields of an AddTaskDialog from two Providers that are
 * stored when the injector is built. injectMembers asks each Provider for one value, state first
 * and then viewerRepository, and writes each value straight into the dialog. The static inject
 * methods set a single field from a value the caller already holds.
 */
package com.obvolin.obvolin.ui.task;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskDialog_MembersInjector implements MembersInjector<AddTaskDialog> {
  private final Provider<AddTaskState> stateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddTaskDialog_MembersInjector(Provider<AddTaskState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<AddTaskDialog> create(Provider<AddTaskState> stateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddTaskDialog_MembersInjector(stateProvider, viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(AddTaskDialog instance) {
    // Each call gets a fresh value from the Provider, so whether two dialogs share an AddTaskState
    // depends on how that Provider is scoped.
    injectState(instance, stateProvider.get());
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectState(AddTaskDialog instance, AddTaskState state) {
    // A direct field write, so the field must not be private and must be visible from this
    // package.
    instance.state = state;
  }

  public static void injectViewerRepository(AddTaskDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
