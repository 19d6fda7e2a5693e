/*
 * Produces TimeblockCreateSubscriptionHandler objects from an ApolloClient, a TaskCacheHelper and
 * a BehaviorSubject holding a String-to-String-list map. get() calls each provider, client first,
 * then cache helper, then subject, and hands the values to newInstance. create stores the
 * providers without calling them. The subject is passed as the same object, not a copy, so
 * emissions through it reach every other holder of that instance.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class TimeblockCreateSubscriptionHandler_Factory implements Factory<TimeblockCreateSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  /**
   * A BehaviorSubject replays the newest map to late subscribers, so the handler can read the
   * current value at once.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public TimeblockCreateSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public TimeblockCreateSubscriptionHandler get() {
    // The providers are resolved again on each call, so the factory itself caches none of the
    // three values.
    return newInstance(apolloClientProvider.get(), taskCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static TimeblockCreateSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new TimeblockCreateSubscriptionHandler_Factory(apolloClientProvider, taskCacheHelperProvider, transactionIdsProvider);
  }

  public static TimeblockCreateSubscriptionHandler newInstance(ApolloClient apolloClient,
      TaskCacheHelper taskCacheHelper, BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // The three parameter types differ, so misordered arguments to the constructor are rejected at
    // compile time.
    return new TimeblockCreateSubscriptionHandler(apolloClient, taskCacheHelper, transactionIds);
  }
}
