/*
 * Builds AddEventState objects from a ViewerRepository provider. get() resolves the repository and
 * passes it to newInstance, which calls the AddEventState constructor. create() wraps a given
 * provider in a new factory.
 */
package com.obvolin.obvolin.ui.event;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEventState_Factory implements Factory<AddEventState> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public AddEventState_Factory(Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public AddEventState get() {
    // Each call makes a new AddEventState, because this factory keeps no instance between calls.
    return newInstance(viewerRepositoryProvider.get());
  }

  public static AddEventState_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new AddEventState_Factory(viewerRepositoryProvider);
  }

  public static AddEventState newInstance(ViewerRepository viewerRepository) {
    return new AddEventState(viewerRepository);
  }
}
