/*
 * Builds NotesService objects through Dagger's Factory interface. The factory holds providers for
 * an ApolloClient, a NetworkService and a BehaviorSubject of string-to-string-list maps. Every get
 * call reads all three in turn and forwards them to newInstance, which constructs the service.
 */
package com.obvolin.obvolin.network.note;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.NetworkService;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class NotesService_Factory implements Factory<NotesService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public NotesService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public NotesService get() {
    // Each provider is queried anew per call, so a fresh or shared instance of each dependency
    // depends on how that provider is scoped.
    return newInstance(apolloClientProvider.get(), networkServiceProvider.get(), transactionIdsProvider.get());
  }

  public static NotesService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new NotesService_Factory(apolloClientProvider, networkServiceProvider, transactionIdsProvider);
  }

  /**
   * Same construction as get, but from values the caller has already resolved rather than from
   * providers.
   */
  public static NotesService newInstance(ApolloClient apolloClient,
      NetworkService networkService,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new NotesService(apolloClient, networkService, transactionIds);
  }
}
