/*
 * Fills an App's eventRepository and uploadRepository fields from two Dagger providers, asking
 * each provider for one value on every injectMembers call. The static inject methods each write a
 * single field directly, so a field can be set without building an injector.
 */
package com.obvolin.obvolin;

import com.obvolin.obvolin.core.uploads.UploadRepository;
import com.obvolin.obvolin.domain.EventRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public App_MembersInjector(Provider<EventRepository> eventRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  public static MembersInjector<App> create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new App_MembersInjector(eventRepositoryProvider, uploadRepositoryProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The event repository is assigned before the upload repository, and each field gets whatever
    // its provider returns at the time of this call.
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
  }

  public static void injectEventRepository(App instance, EventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectUploadRepository(App instance, UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }
}
