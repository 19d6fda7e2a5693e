/*
 * Builds GoogleCalendarsViewModel instances from one IntegrationsRepository provider. The
 * constructor and create only store the provider. get() resolves it on each call and passes the
 * result to newInstance, which calls the view model constructor.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars;

import com.obvolin.obvolin.domain.IntegrationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleCalendarsViewModel_Factory implements Factory<GoogleCalendarsViewModel> {
  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  public GoogleCalendarsViewModel_Factory(
      Provider<IntegrationsRepository> integrationsRepositoryProvider) {
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
  }

  @Override
  public GoogleCalendarsViewModel get() {
    // Resolved again on every call, so each get() returns a new view model.
    return newInstance(integrationsRepositoryProvider.get());
  }

  public static GoogleCalendarsViewModel_Factory create(
      Provider<IntegrationsRepository> integrationsRepositoryProvider) {
    return new GoogleCalendarsViewModel_Factory(integrationsRepositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository.
   */
  public static GoogleCalendarsViewModel newInstance(
      IntegrationsRepository integrationsRepository) {
    return new GoogleCalendarsViewModel(integrationsRepository);
  }
}
