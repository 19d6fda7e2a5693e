/*
 * Supplies TeamCacheHelper objects to Dagger: create keeps an ApolloClient provider, and each get
 * call resolves it and builds a new helper around that client via newInstance.
 */
package com.obvolin.obvolin.storage.team;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamCacheHelper_Factory implements Factory<TeamCacheHelper> {
  private final Provider<ApolloClient> apolloClientProvider;

  public TeamCacheHelper_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public TeamCacheHelper get() {
    return newInstance(apolloClientProvider.get());
  }

  public static TeamCacheHelper_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new TeamCacheHelper_Factory(apolloClientProvider);
  }

  /**
   * Static route for building a helper from a client already in hand.
   */
  public static TeamCacheHelper newInstance(ApolloClient apolloClient) {
    return new TeamCacheHelper(apolloClient);
  }
}
