/*
 * Supplies a Retrofit instance by calling ServiceModule.provideRetrofit on the module held by the
 * factory; no providers are involved.
 */
package com.obvolin.obvolin.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  public ServiceModule_ProvideRetrofitFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static ServiceModule_ProvideRetrofitFactory create(ServiceModule module) {
    return new ServiceModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(ServiceModule instance) {
    // Every get() reaches this line and calls the module again, and a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit());
  }
}
