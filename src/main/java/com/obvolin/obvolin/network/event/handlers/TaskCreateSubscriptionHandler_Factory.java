/*
 * Builds TaskCreateSubscriptionHandler objects from an ApolloClient, a TaskCacheHelper and a
 * BehaviorSubject of a map from String to String lists. get() asks each provider for a value on
 * every call and forwards the three values through newInstance to the constructor. create keeps
 * the providers without calling them, and newInstance can be used directly with existing values.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class TaskCreateSubscriptionHandler_Factory implements Factory<TaskCreateSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  /**
   * The subject's value type is a map whose values are lists, so one key can collect several
   * String entries.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public TaskCreateSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public TaskCreateSubscriptionHandler get() {
    // The factory holds no instances of its own. Sharing of the client, cache helper or subject
    // between handlers depends entirely on the providers' bindings.
    return newInstance(apolloClientProvider.get(), taskCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static TaskCreateSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new TaskCreateSubscriptionHandler_Factory(apolloClientProvider, taskCacheHelperProvider, transactionIdsProvider);
  }

  public static TaskCreateSubscriptionHandler newInstance(ApolloClient apolloClient,
      TaskCacheHelper taskCacheHelper, BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // The client, cache helper and subject types all differ, so the order of these constructor
    // arguments is checked at compile time.
    return new TaskCreateSubscriptionHandler(apolloClient, taskCacheHelper, transactionIds);
  }
}
