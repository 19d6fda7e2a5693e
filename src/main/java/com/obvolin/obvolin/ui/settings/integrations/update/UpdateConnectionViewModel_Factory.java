/*
 * Builds UpdateConnectionViewModel for Dagger. get() draws one IntegrationsRepository and one
 * ViewerRepository from the providers and passes them, in that order, to the constructor through
 * newInstance. create only wraps the two providers, and newInstance builds the ViewModel from
 * instances the caller already holds.
 */
package com.obvolin.obvolin.ui.settings.integrations.update;

import com.obvolin.obvolin.domain.IntegrationsRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateConnectionViewModel_Factory implements Factory<UpdateConnectionViewModel> {
  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public UpdateConnectionViewModel_Factory(Provider<IntegrationsRepository> integrationsRepositoryProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public UpdateConnectionViewModel get() {
    // Both providers are queried on every get() and nothing is cached here, so each call yields a
    // new ViewModel.
    return newInstance(integrationsRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static UpdateConnectionViewModel_Factory create(Provider<IntegrationsRepository> integrationsRepositoryProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    return new UpdateConnectionViewModel_Factory(integrationsRepositoryProvider, viewerRepositoryProvider);
  }

  public static UpdateConnectionViewModel newInstance(IntegrationsRepository integrationsRepository, ViewerRepository viewerRepository) {
    return new UpdateConnectionViewModel(integrationsRepository, viewerRepository);
  }
}
