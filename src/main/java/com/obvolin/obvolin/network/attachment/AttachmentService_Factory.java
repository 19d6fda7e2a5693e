/*
 * Builds AttachmentService objects from an ApolloClient, an Application and an UploadService.
 * get() asks each stored provider for a value, in that order, and passes the three values to
 * newInstance, which calls the constructor. create only stores the providers and calls none of
 * them, while newInstance skips providers and takes values the caller already holds.
 */
package com.obvolin.obvolin.network.attachment;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.uploading.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentService_Factory implements Factory<AttachmentService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<Application> contextProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public AttachmentService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<Application> contextProvider, Provider<UploadService> uploadServiceProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.contextProvider = contextProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public AttachmentService get() {
    // Every call asks all three providers again and keeps nothing in this factory, so whether two
    // services share an ApolloClient depends only on how that provider is bound. Arguments are
    // evaluated left to right, so if the client provider throws, the other two are never asked.
    return newInstance(apolloClientProvider.get(), contextProvider.get(), uploadServiceProvider.get());
  }

  public static AttachmentService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<Application> contextProvider, Provider<UploadService> uploadServiceProvider) {
    return new AttachmentService_Factory(apolloClientProvider, contextProvider, uploadServiceProvider);
  }

  public static AttachmentService newInstance(ApolloClient apolloClient, Application context,
      UploadService uploadService) {
    // The three parameter types all differ, so passing arguments in the wrong order fails to
    // compile rather than producing a wrong service.
    return new AttachmentService(apolloClient, context, uploadService);
  }
}
