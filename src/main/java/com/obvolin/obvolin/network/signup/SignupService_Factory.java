/*
 * Creates SignupService objects for Dagger from providers of an Apollo client, an UploadService,
 * and the Android Application. The providers are stored at construction and read only when get()
 * runs, so each get() builds a new service from fresh provider calls.
 */
package com.obvolin.obvolin.network.signup;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.uploading.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupService_Factory implements Factory<SignupService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UploadService> uploadServiceProvider;

  /**
   * The Application object is what SignupService receives as its context argument.
   */
  private final Provider<Application> contextProvider;

  public SignupService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SignupService get() {
    // Calls the three providers in constructor order, then builds a new SignupService; the factory
    // itself holds no built instance.
    return newInstance(apolloClientProvider.get(), uploadServiceProvider.get(), contextProvider.get());
  }

  public static SignupService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider) {
    return new SignupService_Factory(apolloClientProvider, uploadServiceProvider, contextProvider);
  }

  public static SignupService newInstance(ApolloClient apolloClient, UploadService uploadService,
      Application context) {
    // Direct construction path for callers that already have the client, upload service and
    // Application, bypassing the providers.
    return new SignupService(apolloClient, uploadService, context);
  }
}
