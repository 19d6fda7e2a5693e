/*
 * Builds WorkspaceService objects for Dagger from six Providers, covering the Apollo client, the
 * workspace cache helper, the transaction-id subject, an UploadService, the Application and the
 * viewer repository. create only stores the providers. get resolves each provider once, in
 * constructor order, and passes the values to newInstance, which calls the WorkspaceService
 * constructor. Nothing is cached here, so each get call creates a new WorkspaceService from
 * freshly requested dependencies.
 */
package com.obvolin.obvolin.network.workspace;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.network.uploading.UploadService;
import com.obvolin.obvolin.storage.workspace.WorkspaceCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class WorkspaceService_Factory implements Factory<WorkspaceService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<WorkspaceCacheHelper> workspaceCacheHelperProvider;

  /**
   * Here the transaction-id subject is the third constructor argument, not the last as in the
   * other service factories, so argument order has to follow this constructor specifically.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  private final Provider<UploadService> uploadServiceProvider;

  /**
   * Typed as Application although named context, so only the application object satisfies this
   * dependency, not an arbitrary Context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public WorkspaceService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<WorkspaceCacheHelper> workspaceCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.workspaceCacheHelperProvider = workspaceCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.contextProvider = contextProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public WorkspaceService get() {
    // Arguments are evaluated left to right, matching the newInstance parameter order. An
    // exception from any provider, for example the UploadService one, stops the build and returns
    // no WorkspaceService.
    return newInstance(apolloClientProvider.get(), workspaceCacheHelperProvider.get(), transactionIdsProvider.get(), uploadServiceProvider.get(), contextProvider.get(), viewerRepositoryProvider.get());
  }

  public static WorkspaceService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<WorkspaceCacheHelper> workspaceCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider,
      Provider<UploadService> uploadServiceProvider, Provider<Application> contextProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    // Stores the six providers in the same order as the constructor above, without calling any of
    // them.
    return new WorkspaceService_Factory(apolloClientProvider, workspaceCacheHelperProvider, transactionIdsProvider, uploadServiceProvider, contextProvider, viewerRepositoryProvider);
  }

  /**
   * Builds a WorkspaceService directly from already-resolved values, with no provider involved.
   */
  public static WorkspaceService newInstance(ApolloClient apolloClient,
      WorkspaceCacheHelper workspaceCacheHelper,
      BehaviorSubject<Map<String, List<String>>> transactionIds, UploadService uploadService,
      Application context, ViewerRepository viewerRepository) {
    return new WorkspaceService(apolloClient, workspaceCacheHelper, transactionIds, uploadService, context, viewerRepository);
  }
}
