/*
 * Builds CreateGoogleConnectionViewModel instances from an IntegrationsRepository provider and a
 * ViewerRepository provider. The constructor and create only keep the providers. get() resolves
 * both, integrations first, and forwards them to newInstance. Callers that already hold both
 * repositories can use newInstance directly.
 */
package com.obvolin.obvolin.ui.settings.integrations.create;

import com.obvolin.obvolin.domain.IntegrationsRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGoogleConnectionViewModel_Factory implements Factory<CreateGoogleConnectionViewModel> {
  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public CreateGoogleConnectionViewModel_Factory(
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public CreateGoogleConnectionViewModel get() {
    // Both providers are asked again on every call, so repeated get() calls give separate view
    // models.
    return newInstance(integrationsRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static CreateGoogleConnectionViewModel_Factory create(
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    // Same as calling the constructor. The argument order is integrations then viewer, which
    // matches the fields.
    return new CreateGoogleConnectionViewModel_Factory(integrationsRepositoryProvider, viewerRepositoryProvider);
  }

  /**
   * Argument order must match the CreateGoogleConnectionViewModel constructor. The compiler
   * catches a swap only because the two types differ.
   */
  public static CreateGoogleConnectionViewModel newInstance(
      IntegrationsRepository integrationsRepository, ViewerRepository viewerRepository) {
    return new CreateGoogleConnectionViewModel(integrationsRepository, viewerRepository);
  }
}
