/*
 * Creates TeamCreatedSubscriptionHandler objects from an ApolloClient, a TeamCacheHelper and a
 * BehaviorSubject that maps String keys to String lists. create only stores the three providers.
 * get() resolves them in that order on every call and passes the values to newInstance, which
 * calls the constructor. Callers can also call newInstance directly with ready values.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.team.TeamCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class TeamCreatedSubscriptionHandler_Factory implements Factory<TeamCreatedSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Provides the TeamCacheHelper. It is asked again for each new handler, so this factory never
   * keeps one helper for itself.
   */
  private final Provider<TeamCacheHelper> teamCacheHelperProvider;

  /**
   * The BehaviorSubject keeps its latest map and replays it, so a handler created late still
   * starts from the current map.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public TeamCreatedSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TeamCacheHelper> teamCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.teamCacheHelperProvider = teamCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public TeamCreatedSubscriptionHandler get() {
    // Because arguments are evaluated left to right, a failing client provider stops the call
    // before the cache helper or subject is resolved.
    return newInstance(apolloClientProvider.get(), teamCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static TeamCreatedSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<TeamCacheHelper> teamCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new TeamCreatedSubscriptionHandler_Factory(apolloClientProvider, teamCacheHelperProvider, transactionIdsProvider);
  }

  public static TeamCreatedSubscriptionHandler newInstance(ApolloClient apolloClient,
      TeamCacheHelper teamCacheHelper, BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new TeamCreatedSubscriptionHandler(apolloClient, teamCacheHelper, transactionIds);
  }
}
