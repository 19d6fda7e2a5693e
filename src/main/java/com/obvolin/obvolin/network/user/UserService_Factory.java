/*
 * Builds UserService objects for Dagger from two Providers, an Apollo client and the
 * transaction-id subject. get resolves both, in that order, and passes them to newInstance; create
 * only stores the providers. Each get call returns a new UserService.
 */
package com.obvolin.obvolin.network.user;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public UserService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public UserService get() {
    // Both providers are queried on every call, so an unscoped binding would hand each UserService
    // its own client and subject.
    return newInstance(apolloClientProvider.get(), transactionIdsProvider.get());
  }

  public static UserService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new UserService_Factory(apolloClientProvider, transactionIdsProvider);
  }

  /**
   * Builds a UserService from ready values without touching any provider.
   */
  public static UserService newInstance(ApolloClient apolloClient,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new UserService(apolloClient, transactionIds);
  }
}
