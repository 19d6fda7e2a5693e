/*
 * Supplies BoardRepository instances to Dagger from five Providers: the board, task and Kanban
 * services, the ViewerRepository and SharedPreferences. The providers are stored at construction
 * and not touched until get(), so building this factory builds none of the dependencies. get()
 * resolves all five and hands them to newInstance(), whose parameter order matches the
 * BoardRepository constructor.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.network.kanban.KanbanService;
import com.obvolin.obvolin.network.task.TaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoardRepository_Factory implements Factory<BoardRepository> {
  private final Provider<BoardService> boardServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<KanbanService> kanbanServiceProvider;

  public BoardRepository_Factory(Provider<BoardService> boardServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KanbanService> kanbanServiceProvider) {
    this.boardServiceProvider = boardServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.kanbanServiceProvider = kanbanServiceProvider;
  }

  @Override
  public BoardRepository get() {
    // Resolves the five providers in argument order, board service first and Kanban service last,
    // then constructs a new repository; an exception from any provider stops construction before
    // the later providers are asked.
    return newInstance(boardServiceProvider.get(), taskServiceProvider.get(), viewerRepositoryProvider.get(), sharedPreferencesProvider.get(), kanbanServiceProvider.get());
  }

  public static BoardRepository_Factory create(Provider<BoardService> boardServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<KanbanService> kanbanServiceProvider) {
    return new BoardRepository_Factory(boardServiceProvider, taskServiceProvider, viewerRepositoryProvider, sharedPreferencesProvider, kanbanServiceProvider);
  }

  // Takes dependencies that are already resolved and skips the providers, so a repository can be
  // built without a Dagger graph.
  public static BoardRepository newInstance(BoardService boardService, TaskService taskService,
      ViewerRepository viewerRepository, SharedPreferences sharedPreferences,
      KanbanService kanbanService) {
    return new BoardRepository(boardService, taskService, viewerRepository, sharedPreferences, kanbanService);
  }
}
