/*
 * Produces ScheduledEventService objects for Dagger from five providers: an Apollo client, an
 * ApolloMutationClientHolder, a scheduled-event cache helper, a viewer repository, and a shared
 * BehaviorSubject of String-to-String-list maps. Providers are stored at construction but only
 * queried inside get(), so dependencies are resolved per request rather than up front.
 * newInstance() allows building the service directly from already-resolved values.
 */
package com.obvolin.obvolin.network.scheduled;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.network.ApolloMutationClientHolder;
import com.obvolin.obvolin.storage.scheduled.ScheduledEventCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ScheduledEventService_Factory implements Factory<ScheduledEventService> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Held separately from the plain ApolloClient provider; the service receives both, with the
   * holder placed second in the constructor call.
   */
  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  private final Provider<ScheduledEventCacheHelper> scheduledEventCacheHelperProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  /**
   * Same subject type as in ProjectService_Factory: a BehaviorSubject emitting maps from String
   * keys to lists of Strings.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public ScheduledEventService_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<ScheduledEventCacheHelper> scheduledEventCacheHelperProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
    this.scheduledEventCacheHelperProvider = scheduledEventCacheHelperProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public ScheduledEventService get() {
    // Each call pulls one value from each of the five providers, in this order, and passes them
    // straight to newInstance; nothing is cached, so every call yields a new
    // ScheduledEventService.
    return newInstance(apolloClientProvider.get(), apolloMutationClientHolderProvider.get(), scheduledEventCacheHelperProvider.get(), viewerRepositoryProvider.get(), transactionIdsProvider.get());
  }

  public static ScheduledEventService_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<ScheduledEventCacheHelper> scheduledEventCacheHelperProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    // Equivalent to calling the constructor; it exists as a static creation path alongside it.
    return new ScheduledEventService_Factory(apolloClientProvider, apolloMutationClientHolderProvider, scheduledEventCacheHelperProvider, viewerRepositoryProvider, transactionIdsProvider);
  }

  public static ScheduledEventService newInstance(ApolloClient apolloClient,
      ApolloMutationClientHolder apolloMutationClientHolder,
      ScheduledEventCacheHelper scheduledEventCacheHelper, ViewerRepository viewerRepository,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // Argument order must follow ScheduledEventService's constructor: client, mutation client
    // holder, cache helper, viewer repository, transaction ids. Each type is distinct, so a
    // mismatch is caught at compile time.
    return new ScheduledEventService(apolloClient, apolloMutationClientHolder, scheduledEventCacheHelper, viewerRepository, transactionIds);
  }
}
