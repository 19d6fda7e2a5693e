/*
 * Builds TagCacheHelper objects for Dagger; the stored ApolloClient provider is queried on every
 * get call, and the client it returns goes to the helper's constructor through newInstance.
 */
package com.obvolin.obvolin.storage.tag;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagCacheHelper_Factory implements Factory<TagCacheHelper> {
  private final Provider<ApolloClient> apolloClientProvider;

  public TagCacheHelper_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public TagCacheHelper get() {
    return newInstance(apolloClientProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so no client is fetched yet.
   */
  public static TagCacheHelper_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new TagCacheHelper_Factory(apolloClientProvider);
  }

  public static TagCacheHelper newInstance(ApolloClient apolloClient) {
    return new TagCacheHelper(apolloClient);
  }
}
