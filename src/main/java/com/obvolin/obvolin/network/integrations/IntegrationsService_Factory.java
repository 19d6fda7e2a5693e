/*
 * Builds IntegrationsService objects through Dagger's Factory interface. The constructor only
 * stores two providers. Each call to get reads an ApolloClient and a BehaviorSubject of
 * string-to-string-list maps from them and passes both to newInstance, which runs the
 * IntegrationsService constructor.
 */
package com.obvolin.obvolin.network.integrations;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class IntegrationsService_Factory implements Factory<IntegrationsService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public IntegrationsService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public IntegrationsService get() {
    // Both providers are read on every call, not once at construction, so whether calls share one
    // client or subject depends on how those providers are scoped.
    return newInstance(apolloClientProvider.get(), transactionIdsProvider.get());
  }

  public static IntegrationsService_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new IntegrationsService_Factory(apolloClientProvider, transactionIdsProvider);
  }

  /**
   * Takes already-resolved values instead of providers; get goes through this same path.
   */
  public static IntegrationsService newInstance(ApolloClient apolloClient,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new IntegrationsService(apolloClient, transactionIds);
  }
}
