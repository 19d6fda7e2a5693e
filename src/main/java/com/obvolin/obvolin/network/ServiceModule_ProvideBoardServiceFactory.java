/*
 * Supplies BoardService for Dagger by delegating to ServiceModule.provideBoardService. The factory
 * holds the module instance plus providers for an ApolloClient, an ApolloMutationClientHolder and
 * SharedPreferences. get() resolves all three, and the static provideBoardService forwards them to
 * the module method and then checks the result for null. How the service is assembled is decided
 * in the module, not here.
 */
package com.obvolin.obvolin.network;

import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.board.BoardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideBoardServiceFactory implements Factory<BoardService> {
  /**
   * The module object whose provideBoardService method does the actual construction. It is fixed
   * when the factory is created and reused on every get().
   */
  private final ServiceModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ServiceModule_ProvideBoardServiceFactory(ServiceModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BoardService get() {
    return provideBoardService(module, apolloClientProvider.get(), apolloMutationClientHolderProvider.get(), sharedPreferencesProvider.get());
  }

  public static ServiceModule_ProvideBoardServiceFactory create(ServiceModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ServiceModule_ProvideBoardServiceFactory(module, apolloClientProvider, apolloMutationClientHolderProvider, sharedPreferencesProvider);
  }

  public static BoardService provideBoardService(ServiceModule instance,
      ApolloClient apolloClient, ApolloMutationClientHolder apolloMutationClientHolder,
      SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null BoardService.
    return Preconditions.checkNotNullFromProvides(instance.provideBoardService(apolloClient, apolloMutationClientHolder, sharedPreferences));
  }
}
