/*
 * Assembles BoardViewModel for Dagger from six dependencies: the board, viewer, timeblock and
 * scheduled event repositories, a NetworkService and a RankHelper. The constructor stores a
 * Provider for each. get resolves all six and passes them to newInstance, which calls the view
 * model constructor, so every get yields a fresh view model.
 */
package com.obvolin.obvolin.ui.board;

import com.obvolin.obvolin.domain.BoardRepository;
import com.obvolin.obvolin.domain.ScheduledEventRepository;
import com.obvolin.obvolin.domain.TimeblockRepository;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardViewModel_Factory implements Factory<BoardViewModel> {
  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<TimeblockRepository> timeblockRepositoryProvider;

  private final Provider<ScheduledEventRepository> scheduledEventRepositoryProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * RankHelper_Factory builds RankHelper from a ViewerRepository, so resolving this provider may
   * also request the viewer repository.
   */
  private final Provider<RankHelper> rankHelperProvider;

  public BoardViewModel_Factory(Provider<BoardRepository> boardRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<TimeblockRepository> timeblockRepositoryProvider,
      Provider<ScheduledEventRepository> scheduledEventRepositoryProvider,
      Provider<NetworkService> networkServiceProvider, Provider<RankHelper> rankHelperProvider) {
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.timeblockRepositoryProvider = timeblockRepositoryProvider;
    this.scheduledEventRepositoryProvider = scheduledEventRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.rankHelperProvider = rankHelperProvider;
  }

  @Override
  public BoardViewModel get() {
    // Each provider is queried once per call, in constructor parameter order, so a failing binding
    // surfaces before the view model is created.
    return newInstance(boardRepositoryProvider.get(), viewerRepositoryProvider.get(), timeblockRepositoryProvider.get(), scheduledEventRepositoryProvider.get(), networkServiceProvider.get(), rankHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers; nothing is resolved until get is called.
   */
  public static BoardViewModel_Factory create(Provider<BoardRepository> boardRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<TimeblockRepository> timeblockRepositoryProvider,
      Provider<ScheduledEventRepository> scheduledEventRepositoryProvider,
      Provider<NetworkService> networkServiceProvider, Provider<RankHelper> rankHelperProvider) {
    return new BoardViewModel_Factory(boardRepositoryProvider, viewerRepositoryProvider, timeblockRepositoryProvider, scheduledEventRepositoryProvider, networkServiceProvider, rankHelperProvider);
  }

  /**
   * Direct construction path taking already resolved dependencies; it does no null checks on them.
   */
  public static BoardViewModel newInstance(BoardRepository boardRepository,
      ViewerRepository viewerRepository, TimeblockRepository timeblockRepository,
      ScheduledEventRepository scheduledEventRepository, NetworkService networkService,
      RankHelper rankHelper) {
    return new BoardViewModel(boardRepository, viewerRepository, timeblockRepository, scheduledEventRepository, networkService, rankHelper);
  }
}
