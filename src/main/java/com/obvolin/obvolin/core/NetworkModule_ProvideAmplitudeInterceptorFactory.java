/*
 * Supplies an AmplitudeInterceptor for injection. It takes an AmplitudeClient from its provider
 * and passes it to NetworkModule.provideAmplitudeInterceptor. The client is resolved on every
 * get() call, not when the factory is built, and nothing is cached between calls.
 */
package com.obvolin.obvolin.core;

import com.amplitude.api.AmplitudeClient;
import com.obvolin.obvolin.network.AmplitudeInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAmplitudeInterceptorFactory implements Factory<AmplitudeInterceptor> {
  private final NetworkModule module;

  // Kept as a Provider so the client is obtained only when an interceptor is actually requested.
  private final Provider<AmplitudeClient> amplitudeClientProvider;

  public NetworkModule_ProvideAmplitudeInterceptorFactory(NetworkModule module, Provider<AmplitudeClient> amplitudeClientProvider) {
    this.module = module;
    this.amplitudeClientProvider = amplitudeClientProvider;
  }

  @Override
  public AmplitudeInterceptor get() {
    // Each call gets a client from the provider and builds the interceptor through the module
    // again.
    return provideAmplitudeInterceptor(module, amplitudeClientProvider.get());
  }

  public static NetworkModule_ProvideAmplitudeInterceptorFactory create(NetworkModule module, Provider<AmplitudeClient> amplitudeClientProvider) {
    return new NetworkModule_ProvideAmplitudeInterceptorFactory(module, amplitudeClientProvider);
  }

  public static AmplitudeInterceptor provideAmplitudeInterceptor(NetworkModule instance, AmplitudeClient amplitudeClient) {
    // A null result from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeInterceptor(amplitudeClient));
  }
}
