/*
 * Builds AddTaskViewModel instances from four Providers: BoardRepository, AddTaskState,
 * ViewerRepository and UsersRepository. create only wraps the Providers in a factory. get() pulls
 * one value from each Provider and passes them to newInstance, which calls the constructor with
 * the same argument order.
 */
package com.obvolin.obvolin.ui.task;

import com.obvolin.obvolin.domain.BoardRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTaskViewModel_Factory implements Factory<AddTaskViewModel> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<AddTaskState> addTaskStateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is obtained until get()
   * runs.
   */
  public AddTaskViewModel_Factory(Provider<BoardRepository> boardRepositoryProvider,
      Provider<AddTaskState> addTaskStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.addTaskStateProvider = addTaskStateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AddTaskViewModel get() {
    // The Providers are asked in constructor-argument order on every call, so each view model
    // receives values fetched at that moment, not at factory creation.
    return newInstance(boardRepositoryProvider.get(), addTaskStateProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  public static AddTaskViewModel_Factory create(
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<AddTaskState> addTaskStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AddTaskViewModel_Factory(boardRepositoryProvider, addTaskStateProvider, viewerRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * Construction path for callers that already hold all four dependencies. The argument order must
   * match the AddTaskViewModel constructor.
   */
  public static AddTaskViewModel newInstance(BoardRepository boardRepository,
      AddTaskState addTaskState, ViewerRepository viewerRepository,
      UsersRepository usersRepository) {
    return new AddTaskViewModel(boardRepository, addTaskState, viewerRepository, usersRepository);
  }
}
