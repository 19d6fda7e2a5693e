/*
 * Builds AmplitudeInterceptor objects for Dagger: get() takes an AmplitudeClient from the stored
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package com.obvolin.obvolin.network;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplitudeInterceptor_Factory implements Factory<AmplitudeInterceptor> {
  private final Provider<AmplitudeClient> amplitudeProvider;

  public AmplitudeInterceptor_Factory(Provider<AmplitudeClient> amplitudeProvider) {
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public AmplitudeInterceptor get() {
    // Each call asks the provider again and constructs a new interceptor, since nothing is cached
    // in this factory.
    return newInstance(amplitudeProvider.get());
  }

  public static AmplitudeInterceptor_Factory create(
      Provider<AmplitudeClient> amplitudeProvider) {
    return new AmplitudeInterceptor_Factory(amplitudeProvider);
  }

  public static AmplitudeInterceptor newInstance(AmplitudeClient amplitude) {
    return new AmplitudeInterceptor(amplitude);
  }
}
