/*
 * Builds ScheduledEventCacheHelper objects for Dagger from four providers: an ApolloClient, a
 * BoardService, a joda DateTimeFormatter and SharedPreferences. The providers are stored at
 * construction and read only when get runs. Each get call pulls values from them again, so whether
 * two helpers share a client, service, formatter or preferences object depends on how those
 * providers are bound.
 */
package com.obvolin.obvolin.storage.scheduled;

import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.board.BoardService;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.joda.time.format.DateTimeFormatter;

public final class ScheduledEventCacheHelper_Factory implements Factory<ScheduledEventCacheHelper> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BoardService> boardServiceProvider;

  /**
   * Feeds the helper's dateParser parameter.
   */
  private final Provider<DateTimeFormatter> dateParserProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ScheduledEventCacheHelper_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BoardService> boardServiceProvider,
      Provider<DateTimeFormatter> dateParserProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.dateParserProvider = dateParserProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ScheduledEventCacheHelper get() {
    // Arguments are passed by position, so adding or reordering a dependency means changing the
    // fields, constructor, create, newInstance and this call together.
    return newInstance(apolloClientProvider.get(), boardServiceProvider.get(), dateParserProvider.get(), sharedPreferencesProvider.get());
  }

  public static ScheduledEventCacheHelper_Factory create(
      Provider<ApolloClient> apolloClientProvider, Provider<BoardService> boardServiceProvider,
      Provider<DateTimeFormatter> dateParserProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ScheduledEventCacheHelper_Factory(apolloClientProvider, boardServiceProvider, dateParserProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry that skips the providers; callers pass dependencies they have already built.
   */
  public static ScheduledEventCacheHelper newInstance(ApolloClient apolloClient,
      BoardService boardService, DateTimeFormatter dateParser,
      SharedPreferences sharedPreferences) {
    return new ScheduledEventCacheHelper(apolloClient, boardService, dateParser, sharedPreferences);
  }
}
