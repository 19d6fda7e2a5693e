/*
 * Fills a TimeZoneChangeDialog's viewerRepository field from a Provider, either through
 * injectMembers or by calling the static injectViewerRepository directly.
 */
package com.obvolin.obvolin.ui.timezone;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeZoneChangeDialog_MembersInjector implements MembersInjector<TimeZoneChangeDialog> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public TimeZoneChangeDialog_MembersInjector(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<TimeZoneChangeDialog> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new TimeZoneChangeDialog_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(TimeZoneChangeDialog instance) {
    // The provider is asked on each injection, so each dialog gets whatever instance the
    // provider's scope yields.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectViewerRepository(TimeZoneChangeDialog instance,
      ViewerRepository viewerRepository) {
    // Plain field write with no null check, so the field must be visible to this package.
    instance.viewerRepository = viewerRepository;
  }
}
