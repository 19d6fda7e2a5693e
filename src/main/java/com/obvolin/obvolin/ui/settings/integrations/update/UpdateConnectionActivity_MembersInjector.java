/*
 * Fills UpdateConnectionActivity's viewerRepository field. injectMembers takes one
 * ViewerRepository from the provider and assigns it through the static injectViewerRepository,
 * which callers holding an instance can also use directly.
 */
package com.obvolin.obvolin.ui.settings.integrations.update;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateConnectionActivity_MembersInjector implements MembersInjector<UpdateConnectionActivity> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public UpdateConnectionActivity_MembersInjector(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<UpdateConnectionActivity> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new UpdateConnectionActivity_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateConnectionActivity instance) {
    // The provider is queried on every injection, so whether activities share a repository depends
    // on how ViewerRepository is scoped.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectViewerRepository(UpdateConnectionActivity instance,
      ViewerRepository viewerRepository) {
    // A plain field write, so viewerRepository must not be private in UpdateConnectionActivity.
    instance.viewerRepository = viewerRepository;
  }
}
