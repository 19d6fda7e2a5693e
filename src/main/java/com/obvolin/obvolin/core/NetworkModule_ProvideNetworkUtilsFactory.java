/*
 * Supplies an ApolloClient through NetworkModule.provideNetworkUtils, which receives a
 * NetworkService fetched from its provider on every get() call. The factory holds only the module
 * and the provider. Whether clients are shared depends on the module method, not on this class.
 */
package com.obvolin.obvolin.core;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.NetworkService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideNetworkUtilsFactory implements Factory<ApolloClient> {
  private final NetworkModule module;

  // Not resolved in the constructor; the service is requested only when a client is needed.
  private final Provider<NetworkService> networkServiceProvider;

  public NetworkModule_ProvideNetworkUtilsFactory(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ApolloClient get() {
    // Fetches the service, builds the client through the module, then null-checks it, in that
    // order, on every call.
    return provideNetworkUtils(module, networkServiceProvider.get());
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module, networkServiceProvider);
  }

  public static ApolloClient provideNetworkUtils(NetworkModule instance, NetworkService networkService) {
    // A null client from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(networkService));
  }
}
