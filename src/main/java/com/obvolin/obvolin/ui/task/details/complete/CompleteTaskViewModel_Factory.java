/*
 * Builds CompleteTaskViewModel instances from three Providers: TaskRepository, TimeblockRepository
 * and BoardRepository. create and the constructor only store the Providers. get() fetches one
 * value from each and passes them to newInstance, which calls the view model constructor in the
 * same order.
 */
package com.obvolin.obvolin.ui.task.details.complete;

import com.obvolin.obvolin.domain.BoardRepository;
import com.obvolin.obvolin.domain.TaskRepository;
import com.obvolin.obvolin.domain.TimeblockRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteTaskViewModel_Factory implements Factory<CompleteTaskViewModel> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<TimeblockRepository> timeblockRepositoryProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  public CompleteTaskViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<TimeblockRepository> timeblockRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.timeblockRepositoryProvider = timeblockRepositoryProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
  }

  @Override
  public CompleteTaskViewModel get() {
    // The Providers are asked on every call in constructor order (task, timeblock, board), so each
    // view model gets values current at creation time.
    return newInstance(taskRepositoryProvider.get(), timeblockRepositoryProvider.get(), boardRepositoryProvider.get());
  }

  public static CompleteTaskViewModel_Factory create(
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<TimeblockRepository> timeblockRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider) {
    return new CompleteTaskViewModel_Factory(taskRepositoryProvider, timeblockRepositoryProvider, boardRepositoryProvider);
  }

  /**
   * Construction path for callers that already hold the three repositories. The argument order
   * must match the CompleteTaskViewModel constructor.
   */
  public static CompleteTaskViewModel newInstance(TaskRepository taskRepository,
      TimeblockRepository timeblockRepository, BoardRepository boardRepository) {
    return new CompleteTaskViewModel(taskRepository, timeblockRepository, boardRepository);
  }
}
