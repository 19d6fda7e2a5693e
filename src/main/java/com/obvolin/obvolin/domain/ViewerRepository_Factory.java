/*
 * Supplies ViewerRepository objects through Dagger's Factory interface from five providers: a
 * ViewerService, an EventRepository, SharedPreferences, a Gson instance and an ApolloClient. The
 * constructor and create only store the providers. Each get() resolves all five in
 * constructor-parameter order and passes them to newInstance. newInstance calls the
 * ViewerRepository constructor, so each call returns a new repository.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.viewer.ViewerService;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewerRepository_Factory implements Factory<ViewerRepository> {
  private final Provider<ViewerService> viewerServiceProvider;

  /**
   * Held as a provider rather than a value, so the EventRepository is obtained only when get()
   * runs, not when the factory is built.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public ViewerRepository_Factory(Provider<ViewerService> viewerServiceProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.viewerServiceProvider = viewerServiceProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ViewerRepository get() {
    // If any provider throws, the exception propagates out of get() and no ViewerRepository is
    // created.
    return newInstance(viewerServiceProvider.get(), eventRepositoryProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), apolloClientProvider.get());
  }

  public static ViewerRepository_Factory create(Provider<ViewerService> viewerServiceProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new ViewerRepository_Factory(viewerServiceProvider, eventRepositoryProvider, sharedPreferencesProvider, gsonProvider, apolloClientProvider);
  }

  public static ViewerRepository newInstance(ViewerService viewerService,
      EventRepository eventRepository, SharedPreferences sharedPreferences, Gson gson,
      ApolloClient apolloClient) {
    return new ViewerRepository(viewerService, eventRepository, sharedPreferences, gson, apolloClient);
  }
}
