/*
 * Builds NoteCreateSubscriptionHandler objects from an ApolloClient and a BehaviorSubject that
 * maps String keys to String lists. get() resolves both providers on every call and passes the
 * results to newInstance. create stores the providers without resolving them, and newInstance can
 * be called directly with values already in hand.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class NoteCreateSubscriptionHandler_Factory implements Factory<NoteCreateSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * The provider's BehaviorSubject keeps its latest map and hands it to new subscribers, so the
   * handler can read the current map without waiting for a new emission.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public NoteCreateSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public NoteCreateSubscriptionHandler get() {
    // The client is resolved before the subject. If the client provider throws, the subject
    // provider is never called.
    return newInstance(apolloClientProvider.get(), transactionIdsProvider.get());
  }

  public static NoteCreateSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new NoteCreateSubscriptionHandler_Factory(apolloClientProvider, transactionIdsProvider);
  }

  public static NoteCreateSubscriptionHandler newInstance(ApolloClient apolloClient,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new NoteCreateSubscriptionHandler(apolloClient, transactionIds);
  }
}
