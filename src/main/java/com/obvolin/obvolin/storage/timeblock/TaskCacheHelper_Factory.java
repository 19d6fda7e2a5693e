/*
 * Builds TaskCacheHelper objects for Dagger from providers of an ApolloClient, a BoardService, a
 * KanbanService and SharedPreferences. Nothing is resolved at construction. Each get call asks all
 * four providers in turn and hands the results, in that order, to newInstance, which calls the
 * helper's constructor.
 */
package com.obvolin.obvolin.storage.timeblock;

import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.network.kanban.KanbanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskCacheHelper_Factory implements Factory<TaskCacheHelper> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BoardService> boardServiceProvider;

  private final Provider<KanbanService> kanbanServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TaskCacheHelper_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<KanbanService> kanbanServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.kanbanServiceProvider = kanbanServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TaskCacheHelper get() {
    // Providers are read left to right, so a provider that throws stops construction before the
    // later ones are touched; positions must line up with the newInstance parameters.
    return newInstance(apolloClientProvider.get(), boardServiceProvider.get(), kanbanServiceProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike a factory with no inputs, which can share one
   * instance.
   */
  public static TaskCacheHelper_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<KanbanService> kanbanServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TaskCacheHelper_Factory(apolloClientProvider, boardServiceProvider, kanbanServiceProvider, sharedPreferencesProvider);
  }

  public static TaskCacheHelper newInstance(ApolloClient apolloClient, BoardService boardService,
      KanbanService kanbanService, SharedPreferences sharedPreferences) {
    return new TaskCacheHelper(apolloClient, boardService, kanbanService, sharedPreferences);
  }
}
