/*
 * Creates UserChangesSubscriptionHandler objects from one ApolloClient. get() asks the provider
 * for the client on every call and passes it to newInstance, while create stores the provider
 * without calling it.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserChangesSubscriptionHandler_Factory implements Factory<UserChangesSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  public UserChangesSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public UserChangesSubscriptionHandler get() {
    // Whether successive handlers share a client depends on the provider's binding, because
    // nothing is cached here.
    return newInstance(apolloClientProvider.get());
  }

  public static UserChangesSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new UserChangesSubscriptionHandler_Factory(apolloClientProvider);
  }

  public static UserChangesSubscriptionHandler newInstance(ApolloClient apolloClient) {
    // A null client is passed to the constructor unchanged.
    return new UserChangesSubscriptionHandler(apolloClient);
  }
}
