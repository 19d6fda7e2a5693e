/*
 * Fills the viewerRepository field of an IntegrationsActivity from a provider. injectMembers
 * fetches a ViewerRepository and passes it to the static setter, which assigns the field.
 */
package com.obvolin.obvolin.ui.settings.integrations;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationsActivity_MembersInjector implements MembersInjector<IntegrationsActivity> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public IntegrationsActivity_MembersInjector(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<IntegrationsActivity> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new IntegrationsActivity_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(IntegrationsActivity instance) {
    // get() runs on every injection, so the provider decides whether the instance is shared or
    // new.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  /**
   * Static entry point that needs no provider. The target field must stay visible to this package.
   */
  public static void injectViewerRepository(IntegrationsActivity instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
