/*
 * Creates ScheduledEventRepository objects for Dagger from providers of a ScheduledEventService,
 * the ViewerRepository, a BoardService and SharedPreferences. Providers are held from construction
 * and resolved only inside get(), which passes the four results to newInstance() and from there to
 * the constructor in the same order.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.network.scheduled.ScheduledEventService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScheduledEventRepository_Factory implements Factory<ScheduledEventRepository> {
  private final Provider<ScheduledEventService> scheduledEventServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  // The board service comes after the viewer repository here, which is the order the
  // ScheduledEventRepository constructor expects.
  private final Provider<BoardService> boardServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScheduledEventRepository_Factory(
      Provider<ScheduledEventService> scheduledEventServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.scheduledEventServiceProvider = scheduledEventServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ScheduledEventRepository get() {
    // Four lookups per call in declaration order; a repository is built only after all four
    // succeed.
    return newInstance(scheduledEventServiceProvider.get(), viewerRepositoryProvider.get(), boardServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static ScheduledEventRepository_Factory create(
      Provider<ScheduledEventService> scheduledEventServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScheduledEventRepository_Factory(scheduledEventServiceProvider, viewerRepositoryProvider, boardServiceProvider, sharedPreferencesProvider);
  }

  // Builds the repository without providers when the caller already holds the four dependencies.
  public static ScheduledEventRepository newInstance(
      ScheduledEventService scheduledEventService, ViewerRepository viewerRepository,
      BoardService boardService, SharedPreferences sharedPreferences) {
    return new ScheduledEventRepository(scheduledEventService, viewerRepository, boardService, sharedPreferences);
  }
}
