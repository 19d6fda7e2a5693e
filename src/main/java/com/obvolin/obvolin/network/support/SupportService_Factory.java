/*
 * Supplies SupportService objects to Dagger, built from an Apollo client, an UploadService, and
 * the Android Application, each obtained from a stored provider. Provider values are fetched
 * inside get(), and each call constructs a separate SupportService with those values.
 */
package com.obvolin.obvolin.network.support;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.uploading.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportService_Factory implements Factory<SupportService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UploadService> uploadServiceProvider;

  /**
   * Supplies the Application, which SupportService takes as its context parameter.
   */
  private final Provider<Application> contextProvider;

  public SupportService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SupportService get() {
    // Pulls one value from each provider in parameter order and builds a new SupportService;
    // nothing from earlier calls is reused by this factory.
    return newInstance(apolloClientProvider.get(), uploadServiceProvider.get(), contextProvider.get());
  }

  public static SupportService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider) {
    return new SupportService_Factory(apolloClientProvider, uploadServiceProvider, contextProvider);
  }

  public static SupportService newInstance(ApolloClient apolloClient, UploadService uploadService,
      Application context) {
    // Builds the service directly from values already in hand, with no provider lookups.
    return new SupportService(apolloClient, uploadService, context);
  }
}
