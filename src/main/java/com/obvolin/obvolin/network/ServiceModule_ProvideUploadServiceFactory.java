/*
 * Supplies UploadService by first obtaining a Retrofit from its provider and then passing it to
 * ServiceModule.provideUploadService. The Retrofit dependency is resolved on every get(), before
 * the module method runs.
 */
package com.obvolin.obvolin.network;

import com.obvolin.obvolin.network.uploading.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideUploadServiceFactory implements Factory<UploadService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUploadServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadService get() {
    return provideUploadService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideUploadServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUploadServiceFactory(module, retrofitProvider);
  }

  public static UploadService provideUploadService(ServiceModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null UploadService never leaves this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadService(retrofit));
  }
}
