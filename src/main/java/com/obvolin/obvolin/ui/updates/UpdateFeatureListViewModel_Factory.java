/*
 * Builds UpdateFeatureListViewModel instances from a ViewerRepository provider and an Application
 * provider. get resolves both providers and passes them to newInstance, which calls the
 * constructor. create wraps a pair of providers in a new factory.
 */
package com.obvolin.obvolin.ui.updates;

import android.app.Application;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateFeatureListViewModel_Factory implements Factory<UpdateFeatureListViewModel> {
  // Read together with contextProvider on every get, and never cached.
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<Application> contextProvider;

  public UpdateFeatureListViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<Application> contextProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateFeatureListViewModel get() {
    // Each call resolves both providers and builds a new view model, passing arguments in
    // constructor order: repository first, then the Application as context.
    return newInstance(viewerRepositoryProvider.get(), contextProvider.get());
  }

  public static UpdateFeatureListViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider, Provider<Application> contextProvider) {
    return new UpdateFeatureListViewModel_Factory(viewerRepositoryProvider, contextProvider);
  }

  // Static path for callers that already hold both dependencies and want to skip the providers.
  public static UpdateFeatureListViewModel newInstance(ViewerRepository viewerRepository,
      Application context) {
    return new UpdateFeatureListViewModel(viewerRepository, context);
  }
}
