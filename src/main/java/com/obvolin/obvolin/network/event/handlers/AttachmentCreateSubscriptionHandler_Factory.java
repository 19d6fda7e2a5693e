/*
 * Builds AttachmentCreateSubscriptionHandler objects from an ApolloClient, a TaskCacheHelper and a
 * BehaviorSubject that holds a map from String keys to lists of String. get() resolves the three
 * providers in that order on each call and forwards the results through newInstance. Callers can
 * also call newInstance directly with values they already have. The subject object itself is
 * passed, not a copy, so any value the handler emits or reads through it is shared with every
 * other holder of that same instance.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class AttachmentCreateSubscriptionHandler_Factory implements Factory<AttachmentCreateSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  /**
   * A BehaviorSubject replays its latest map to each new subscriber, so a handler built after the
   * last emission still sees the current map.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public AttachmentCreateSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public AttachmentCreateSubscriptionHandler get() {
    // Each call resolves all three providers again, and this factory caches nothing between calls.
    return newInstance(apolloClientProvider.get(), taskCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static AttachmentCreateSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    // Only stores the providers, so the dependencies behind them are not touched until get() is
    // called.
    return new AttachmentCreateSubscriptionHandler_Factory(apolloClientProvider, taskCacheHelperProvider, transactionIdsProvider);
  }

  public static AttachmentCreateSubscriptionHandler newInstance(ApolloClient apolloClient,
      TaskCacheHelper taskCacheHelper,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new AttachmentCreateSubscriptionHandler(apolloClient, taskCacheHelper, transactionIds);
  }
}
