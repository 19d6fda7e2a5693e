/*
 * Supplies TimeblockRepository objects through Dagger's Factory interface from five providers:
 * timeblock, board and task services, a ViewerRepository and an ApolloClient. The constructor and
 * the static create method only keep the providers. Each get() resolves all five and passes them
 * to newInstance, which calls the TimeblockRepository constructor. Repeated calls therefore give
 * separate repositories, even when the providers hand back the same dependencies.
 */
package com.obvolin.obvolin.domain;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.network.task.TaskService;
import com.obvolin.obvolin.network.timeblock.TimeblockService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeblockRepository_Factory implements Factory<TimeblockRepository> {
  private final Provider<TimeblockService> timeblockServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<BoardService> boardServiceProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskService> taskServiceProvider;

  /**
   * No provider is called here, so building the factory cannot fail on an unavailable dependency.
   * That failure, or a NullPointerException for a null provider, shows up at get() instead.
   */
  public TimeblockRepository_Factory(Provider<TimeblockService> timeblockServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<TaskService> taskServiceProvider) {
    this.timeblockServiceProvider = timeblockServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public TimeblockRepository get() {
    return newInstance(timeblockServiceProvider.get(), viewerRepositoryProvider.get(), boardServiceProvider.get(), apolloClientProvider.get(), taskServiceProvider.get());
  }

  public static TimeblockRepository_Factory create(
      Provider<TimeblockService> timeblockServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider, Provider<ApolloClient> apolloClientProvider,
      Provider<TaskService> taskServiceProvider) {
    return new TimeblockRepository_Factory(timeblockServiceProvider, viewerRepositoryProvider, boardServiceProvider, apolloClientProvider, taskServiceProvider);
  }

  /**
   * Takes already-resolved dependencies, so a repository can be built without any providers. The
   * argument order must match the TimeblockRepository constructor.
   */
  public static TimeblockRepository newInstance(TimeblockService timeblockService,
      ViewerRepository viewerRepository, BoardService boardService, ApolloClient apolloClient,
      TaskService taskService) {
    return new TimeblockRepository(timeblockService, viewerRepository, boardService, apolloClient, taskService);
  }
}
