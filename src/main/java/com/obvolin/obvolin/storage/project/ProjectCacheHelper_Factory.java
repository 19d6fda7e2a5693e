/*
 * Builds ProjectCacheHelper objects for Dagger from an ApolloClient provider: create and the
 * constructor only store the provider, and each get call asks it for a client and hands that
 * client to newInstance.
 */
package com.obvolin.obvolin.storage.project;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectCacheHelper_Factory implements Factory<ProjectCacheHelper> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ProjectCacheHelper_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ProjectCacheHelper get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ProjectCacheHelper_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ProjectCacheHelper_Factory(apolloClientProvider);
  }

  /**
   * Direct construction path that needs no provider; get also ends here.
   */
  public static ProjectCacheHelper newInstance(ApolloClient apolloClient) {
    return new ProjectCacheHelper(apolloClient);
  }
}
