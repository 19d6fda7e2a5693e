/*
 * Supplies an ApolloMutationClientHolder for injection. It takes a NetworkService from its
 * provider and hands it to NetworkModule.provideApolloMutationClientHolder. The service is fetched
 * at get() time, and the factory keeps no holder between calls, so each get() reaches the module
 * anew.
 */
package com.obvolin.obvolin.core;

import com.obvolin.obvolin.network.ApolloMutationClientHolder;
import com.obvolin.obvolin.network.NetworkService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApolloMutationClientHolderFactory implements Factory<ApolloMutationClientHolder> {
  private final NetworkModule module;

  // Resolved lazily in get() rather than at construction.
  private final Provider<NetworkService> networkServiceProvider;

  public NetworkModule_ProvideApolloMutationClientHolderFactory(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ApolloMutationClientHolder get() {
    // The static method below runs the same path, so direct callers get the same null check.
    return provideApolloMutationClientHolder(module, networkServiceProvider.get());
  }

  public static NetworkModule_ProvideApolloMutationClientHolderFactory create(NetworkModule module, Provider<NetworkService> networkServiceProvider) {
    return new NetworkModule_ProvideApolloMutationClientHolderFactory(module, networkServiceProvider);
  }

  public static ApolloMutationClientHolder provideApolloMutationClientHolder(NetworkModule instance, NetworkService networkService) {
    // Throws NullPointerException if the module returns null, so consumers never see a null
    // holder.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloMutationClientHolder(networkService));
  }
}
