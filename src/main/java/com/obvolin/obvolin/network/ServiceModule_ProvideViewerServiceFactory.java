/*
 * Supplies ViewerService by resolving an ApolloClient and an OkHttpClient from providers and
 * passing both, with the stored module, to ServiceModule.provideViewerService. get() delegates to
 * the static method, so code that already holds both clients can call provideViewerService
 * directly and get the same null check.
 */
package com.obvolin.obvolin.network;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.viewer.ViewerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServiceModule_ProvideViewerServiceFactory implements Factory<ViewerService> {
  private final ServiceModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ServiceModule_ProvideViewerServiceFactory(ServiceModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ViewerService get() {
    // The Apollo client is requested before the OkHttp client because Java evaluates arguments
    // left to right.
    return provideViewerService(module, apolloClientProvider.get(), okHttpClientProvider.get());
  }

  public static ServiceModule_ProvideViewerServiceFactory create(ServiceModule module,
      Provider<ApolloClient> apolloClientProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ServiceModule_ProvideViewerServiceFactory(module, apolloClientProvider, okHttpClientProvider);
  }

  public static ViewerService provideViewerService(ServiceModule instance,
      ApolloClient apolloClient, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewerService(apolloClient, okHttpClient));
  }
}
