/*
 * Builds ProjectService objects for Dagger from four providers: an Apollo GraphQL client, a
 * project cache helper, a viewer repository, and a shared BehaviorSubject. The factory stores only
 * the providers; values are pulled from them when get() runs, not when the factory is created.
 * create() and the constructor are interchangeable, while newInstance() skips the providers for
 * callers that already hold the four values.
 */
package com.obvolin.obvolin.network.project;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.storage.project.ProjectCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ProjectService_Factory implements Factory<ProjectService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ProjectCacheHelper> projectCacheHelperProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  /**
   * Supplies a BehaviorSubject whose value maps String keys to lists of Strings;
   * ScheduledEventService_Factory takes a provider of the same type.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public ProjectService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ProjectCacheHelper> projectCacheHelperProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.projectCacheHelperProvider = projectCacheHelperProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public ProjectService get() {
    // Each call invokes every provider's get() once, in the constructor's parameter order, and the
    // factory keeps no built ProjectService, so each get() returns a new one.
    return newInstance(apolloClientProvider.get(), projectCacheHelperProvider.get(), viewerRepositoryProvider.get(), transactionIdsProvider.get());
  }

  public static ProjectService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<ProjectCacheHelper> projectCacheHelperProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    // Static entry point equivalent to the public constructor; it adds no checks or caching.
    return new ProjectService_Factory(apolloClientProvider, projectCacheHelperProvider, viewerRepositoryProvider, transactionIdsProvider);
  }

  public static ProjectService newInstance(ApolloClient apolloClient,
      ProjectCacheHelper projectCacheHelper, ViewerRepository viewerRepository,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // Arguments go to the constructor by position; the four types are all different, so a
    // reordering here fails to compile instead of misplacing a value.
    return new ProjectService(apolloClient, projectCacheHelper, viewerRepository, transactionIds);
  }
}
