/*
 * Builds NetworkService objects for Dagger. The factory keeps one provider per constructor
 * argument. get() resolves an AuthInterceptor, an AmplitudeInterceptor, SharedPreferences and a
 * TokenHolder, then passes them to newInstance, which calls the NetworkService constructor.
 * Nothing is stored beyond the providers, so each instance is built from whatever they return when
 * get() runs.
 */
package com.obvolin.obvolin.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkService_Factory implements Factory<NetworkService> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<AmplitudeInterceptor> amplitudeInterceptorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  public NetworkService_Factory(Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AmplitudeInterceptor> amplitudeInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.amplitudeInterceptorProvider = amplitudeInterceptorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public NetworkService get() {
    // Arguments are evaluated left to right, so the auth interceptor is requested first and the
    // token holder last. If any provider throws, no NetworkService is built.
    return newInstance(authInterceptorProvider.get(), amplitudeInterceptorProvider.get(), sharedPreferencesProvider.get(), tokenHolderProvider.get());
  }

  public static NetworkService_Factory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AmplitudeInterceptor> amplitudeInterceptorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    return new NetworkService_Factory(authInterceptorProvider, amplitudeInterceptorProvider, sharedPreferencesProvider, tokenHolderProvider);
  }

  public static NetworkService newInstance(AuthInterceptor authInterceptor,
      AmplitudeInterceptor amplitudeInterceptor, SharedPreferences sharedPreferences,
      TokenHolder tokenHolder) {
    // This static form lets callers build a NetworkService from ready values without going through
    // any providers.
    return new NetworkService(authInterceptor, amplitudeInterceptor, sharedPreferences, tokenHolder);
  }
}
