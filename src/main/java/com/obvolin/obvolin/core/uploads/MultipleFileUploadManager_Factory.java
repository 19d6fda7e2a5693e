/*
 * Dagger factory that builds a MultipleFileUploadManager from four providers: a
 * NetworkConnectionManager, an UploadService, the Application and an ApolloClient. create and the
 * constructor only store the providers, and nothing is resolved at that point. Each call to get
 * asks all four providers for a value and passes them to newInstance, so each call constructs a
 * new manager.
 */
package com.obvolin.obvolin.core.uploads;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.uploading.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleFileUploadManager_Factory implements Factory<MultipleFileUploadManager> {
  private final Provider<NetworkConnectionManager> connectionManagerProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<Application> contextProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public MultipleFileUploadManager_Factory(Provider<NetworkConnectionManager> connectionManagerProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.contextProvider = contextProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public MultipleFileUploadManager get() {
    // Arguments go in the order newInstance declares them; reordering the providers here would
    // hand the wrong objects to the constructor.
    return newInstance(connectionManagerProvider.get(), uploadServiceProvider.get(), contextProvider.get(), apolloClientProvider.get());
  }

  public static MultipleFileUploadManager_Factory create(
      Provider<NetworkConnectionManager> connectionManagerProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new MultipleFileUploadManager_Factory(connectionManagerProvider, uploadServiceProvider, contextProvider, apolloClientProvider);
  }

  /**
   * Builds the manager straight from the four dependencies without any provider. get uses it, and
   * callers that already hold the objects can call it too.
   */
  public static MultipleFileUploadManager newInstance(
      NetworkConnectionManager connectionManager, UploadService uploadService, Application context,
      ApolloClient apolloClient) {
    return new MultipleFileUploadManager(connectionManager, uploadService, context, apolloClient);
  }
}
