/*
 * Supplies an OkHttpClient by calling NetworkModule.provideOkHttp. The factory keeps no client, so
 * every get() goes back to the module, and a null result is rejected.
 */
package com.obvolin.obvolin.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module);
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpFactory(module);
  }

  public static OkHttpClient provideOkHttp(NetworkModule instance) {
    // If the module returns null, this throws NullPointerException instead of handing out a null
    // client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp());
  }
}
