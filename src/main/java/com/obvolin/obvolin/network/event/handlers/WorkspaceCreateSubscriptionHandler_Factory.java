/*
 * Builds WorkspaceCreateSubscriptionHandler objects from an ApolloClient and a BehaviorSubject
 * that holds a map from String keys to String lists. get() resolves both providers on each call
 * and forwards the values through newInstance. create only stores the providers, and newInstance
 * takes values the caller already has.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class WorkspaceCreateSubscriptionHandler_Factory implements Factory<WorkspaceCreateSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * The subject is handed to the handler as the same object, so anything emitted through it is
   * seen by every other holder of that instance. Because it is a BehaviorSubject, it also replays
   * the latest map to new subscribers.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public WorkspaceCreateSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public WorkspaceCreateSubscriptionHandler get() {
    // The client is resolved first. If its provider throws, the subject provider is never called.
    return newInstance(apolloClientProvider.get(), transactionIdsProvider.get());
  }

  public static WorkspaceCreateSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new WorkspaceCreateSubscriptionHandler_Factory(apolloClientProvider, transactionIdsProvider);
  }

  public static WorkspaceCreateSubscriptionHandler newInstance(ApolloClient apolloClient,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new WorkspaceCreateSubscriptionHandler(apolloClient, transactionIds);
  }
}
