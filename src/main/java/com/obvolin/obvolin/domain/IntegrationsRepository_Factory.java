/*
 * Supplies IntegrationsRepository instances to Dagger from providers of an IntegrationsService,
 * the ViewerRepository and SharedPreferences. The constructor and create() keep the three
 * providers; get() resolves them and calls newInstance(), which runs the repository constructor,
 * so each get() yields a separate repository.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.integrations.IntegrationsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegrationsRepository_Factory implements Factory<IntegrationsRepository> {
  private final Provider<IntegrationsService> integrationsServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Only stores the providers, so building the factory creates no dependency before the first
  // get().
  public IntegrationsRepository_Factory(
      Provider<IntegrationsService> integrationsServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.integrationsServiceProvider = integrationsServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IntegrationsRepository get() {
    // Lookup order is service, then viewer repository, then preferences; a failure in the first
    // leaves the other two providers untouched.
    return newInstance(integrationsServiceProvider.get(), viewerRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static IntegrationsRepository_Factory create(
      Provider<IntegrationsService> integrationsServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IntegrationsRepository_Factory(integrationsServiceProvider, viewerRepositoryProvider, sharedPreferencesProvider);
  }

  public static IntegrationsRepository newInstance(IntegrationsService integrationsService,
      ViewerRepository viewerRepository, SharedPreferences sharedPreferences) {
    return new IntegrationsRepository(integrationsService, viewerRepository, sharedPreferences);
  }
}
