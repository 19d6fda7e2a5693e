/*
 * Builds SubtaskRepository objects through Dagger's Factory interface from five stored providers:
 * subtask, board and task services, a ViewerRepository and an ApolloClient. The constructor and
 * the static create method only keep the providers, and nothing is resolved until get() runs. Each
 * get() call asks every provider for a value in turn. It hands the five values to newInstance,
 * which calls the SubtaskRepository constructor, so every call yields a new repository.
 */
package com.obvolin.obvolin.domain;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.network.task.SubtasksService;
import com.obvolin.obvolin.network.task.TaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtaskRepository_Factory implements Factory<SubtaskRepository> {
  private final Provider<SubtasksService> subtasksServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<BoardService> boardServiceProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskService> taskServiceProvider;

  /**
   * Providers are stored without null checks, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public SubtaskRepository_Factory(Provider<SubtasksService> subtasksServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<TaskService> taskServiceProvider) {
    this.subtasksServiceProvider = subtasksServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public SubtaskRepository get() {
    // Arguments are resolved left to right in the repository constructor's parameter order.
    // Whether each value is shared or fresh depends on the provider that supplies it.
    return newInstance(subtasksServiceProvider.get(), viewerRepositoryProvider.get(), boardServiceProvider.get(), apolloClientProvider.get(), taskServiceProvider.get());
  }

  public static SubtaskRepository_Factory create(Provider<SubtasksService> subtasksServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<TaskService> taskServiceProvider) {
    return new SubtaskRepository_Factory(subtasksServiceProvider, viewerRepositoryProvider, boardServiceProvider, apolloClientProvider, taskServiceProvider);
  }

  public static SubtaskRepository newInstance(SubtasksService subtasksService,
      ViewerRepository viewerRepository, BoardService boardService, ApolloClient apolloClient,
      TaskService taskService) {
    return new SubtaskRepository(subtasksService, viewerRepository, boardService, apolloClient, taskService);
  }
}
