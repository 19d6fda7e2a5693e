/*
 * Builds TaskService objects for Dagger from six Providers, covering the Apollo client, the task
 * cache helper, the mutation client holder, the viewer repository, a BoardService and the
 * transaction-id subject. create stores the providers untouched. get asks each provider for one
 * value, in the same order as the TaskService constructor, and passes those values to newInstance.
 * Nothing is cached, so every get call produces a new TaskService and queries all six providers
 * again.
 */
package com.obvolin.obvolin.network.task;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.network.ApolloMutationClientHolder;
import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class TaskService_Factory implements Factory<TaskService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  /**
   * BoardService is resolved through its provider on each get call, so TaskService construction
   * depends on that provider succeeding at that moment.
   */
  private final Provider<BoardService> boardServiceProvider;

  /**
   * Whatever subject this provider returns goes straight into the constructor; sharing between
   * TaskService objects depends only on this provider's binding.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public TaskService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public TaskService get() {
    // Six provider calls run left to right, matching the parameter order of newInstance.
    // Reordering them without changing newInstance would pass values to the wrong parameters, and
    // for mismatched types would not compile. If any call throws, no TaskService is returned.
    return newInstance(apolloClientProvider.get(), taskCacheHelperProvider.get(), apolloMutationClientHolderProvider.get(), viewerRepositoryProvider.get(), boardServiceProvider.get(), transactionIdsProvider.get());
  }

  public static TaskService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    // Wraps the six providers without resolving them, so the order here must match the constructor
    // of this factory, not the one of TaskService.
    return new TaskService_Factory(apolloClientProvider, taskCacheHelperProvider, apolloMutationClientHolderProvider, viewerRepositoryProvider, boardServiceProvider, transactionIdsProvider);
  }

  /**
   * Builds a TaskService directly from resolved values, leaving provider handling to get.
   */
  public static TaskService newInstance(ApolloClient apolloClient, TaskCacheHelper taskCacheHelper,
      ApolloMutationClientHolder apolloMutationClientHolder, ViewerRepository viewerRepository,
      BoardService boardService,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new TaskService(apolloClient, taskCacheHelper, apolloMutationClientHolder, viewerRepository, boardService, transactionIds);
  }
}
