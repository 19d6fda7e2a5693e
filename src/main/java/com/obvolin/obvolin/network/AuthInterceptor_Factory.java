/*
 * Builds AuthInterceptor objects for Dagger from three providers held in final fields. get()
 * resolves an Application, SharedPreferences and a TokenHolder, then passes them to newInstance,
 * which calls the constructor. create() and the public constructor are two ways to make the same
 * factory.
 */
package com.obvolin.obvolin.network;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<Application> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TokenHolder> tokenHolderProvider;

  public AuthInterceptor_Factory(Provider<Application> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor order,
    // and every call yields a new interceptor built from whatever they return at that moment.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get(), tokenHolderProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<Application> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TokenHolder> tokenHolderProvider) {
    return new AuthInterceptor_Factory(contextProvider, sharedPreferencesProvider, tokenHolderProvider);
  }

  public static AuthInterceptor newInstance(Application context,
      SharedPreferences sharedPreferences, TokenHolder tokenHolder) {
    return new AuthInterceptor(context, sharedPreferences, tokenHolder);
  }
}
