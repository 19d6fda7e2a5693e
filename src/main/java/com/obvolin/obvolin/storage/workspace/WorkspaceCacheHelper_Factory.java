/*
 * Builds WorkspaceCacheHelper objects for Dagger; the ApolloClient provider passed to create is
 * kept and resolved again on each get, then passed to the helper's constructor.
 */
package com.obvolin.obvolin.storage.workspace;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceCacheHelper_Factory implements Factory<WorkspaceCacheHelper> {
  private final Provider<ApolloClient> apolloClientProvider;

  public WorkspaceCacheHelper_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public WorkspaceCacheHelper get() {
    return newInstance(apolloClientProvider.get());
  }

  public static WorkspaceCacheHelper_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new WorkspaceCacheHelper_Factory(apolloClientProvider);
  }

  /**
   * Builds a helper directly from a given client and bypasses the provider; get delegates here
   * too.
   */
  public static WorkspaceCacheHelper newInstance(ApolloClient apolloClient) {
    return new WorkspaceCacheHelper(apolloClient);
  }
}
