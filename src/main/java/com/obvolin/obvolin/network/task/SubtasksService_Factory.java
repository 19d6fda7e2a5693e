/*
 * Builds SubtasksService objects for Dagger from five Providers, one of which supplies a
 * TaskService. create only stores the providers. get resolves each provider once, in constructor
 * order, and hands the values to newInstance, which calls the SubtasksService constructor. No
 * instance is cached here, so each get call yields a new SubtasksService and triggers a fresh
 * request to every provider, including the TaskService one.
 */
package com.obvolin.obvolin.network.task;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.ApolloMutationClientHolder;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class SubtasksService_Factory implements Factory<SubtasksService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  /**
   * TaskService comes through a Provider rather than as a value. Whatever its resolution costs is
   * paid on each get call, not when the factory is created.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public SubtasksService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<TaskService> taskServiceProvider, Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public SubtasksService get() {
    // Arguments are evaluated left to right, so the providers run in constructor order, ending
    // with the transaction-id subject. A provider that throws aborts the build, and none of the
    // values obtained so far are kept.
    return newInstance(apolloClientProvider.get(), apolloMutationClientHolderProvider.get(), taskServiceProvider.get(), taskCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static SubtasksService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<TaskService> taskServiceProvider, Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    // Only wraps the providers, without calling any of them.
    return new SubtasksService_Factory(apolloClientProvider, apolloMutationClientHolderProvider, taskServiceProvider, taskCacheHelperProvider, transactionIdsProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values, with no provider involved.
   */
  public static SubtasksService newInstance(ApolloClient apolloClient,
      ApolloMutationClientHolder apolloMutationClientHolder, TaskService taskService,
      TaskCacheHelper taskCacheHelper,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new SubtasksService(apolloClient, apolloMutationClientHolder, taskService, taskCacheHelper, transactionIds);
  }
}
