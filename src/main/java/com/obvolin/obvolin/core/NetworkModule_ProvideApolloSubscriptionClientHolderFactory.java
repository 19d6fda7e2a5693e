/*
 * Supplies an ApolloSubscriptionClientHolder for injection. It passes a NetworkService, fetched
 * from its provider on each get(), to NetworkModule.provideApolloSubscriptionClientHolder. The
 * factory only forwards the call: it stores the module and the provider, not any holder it
 * returns.
 */
package com.obvolin.obvolin.core;

import com.obvolin.obvolin.network.ApolloSubscriptionClientHolder;
import com.obvolin.obvolin.network.NetworkService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApolloSubscriptionClientHolderFactory implements Factory<ApolloSubscriptionClientHolder> {
  private final NetworkModule module;

  // Queried on each get() call, so the factory itself never holds a NetworkService.
  private final Provider<NetworkService> networkServiceProvider;

  public NetworkModule_ProvideApolloSubscriptionClientHolderFactory(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ApolloSubscriptionClientHolder get() {
    // get() and the static provideApolloSubscriptionClientHolder share one path, including the
    // null check.
    return provideApolloSubscriptionClientHolder(module, networkServiceProvider.get());
  }

  public static NetworkModule_ProvideApolloSubscriptionClientHolderFactory create(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    return new NetworkModule_ProvideApolloSubscriptionClientHolderFactory(module, networkServiceProvider);
  }

  public static ApolloSubscriptionClientHolder provideApolloSubscriptionClientHolder(NetworkModule instance, NetworkService networkService) {
    // A null result from the module is turned into a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloSubscriptionClientHolder(networkService));
  }
}
