/*
 * Creates ProjectCreatedSubscriptionHandler objects from an ApolloClient, a ProjectCacheHelper and
 * a BehaviorSubject of a map from String to String lists. get() calls the three providers, client
 * first, then cache helper, then subject, and passes the values to newInstance. create only stores
 * the providers, and newInstance takes ready values. The subject object is handed over as is, so
 * changes made through it are visible to every other holder of that instance.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.project.ProjectCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ProjectCreatedSubscriptionHandler_Factory implements Factory<ProjectCreatedSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Provides the ProjectCacheHelper. It is asked again each time get() runs, so any reuse of one
   * helper comes from the provider's binding, not from this factory.
   */
  private final Provider<ProjectCacheHelper> projectCacheHelperProvider;

  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public ProjectCreatedSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ProjectCacheHelper> projectCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.projectCacheHelperProvider = projectCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public ProjectCreatedSubscriptionHandler get() {
    // Nothing is cached here, so each call may yield a handler with new or reused dependencies,
    // depending only on what the three providers return.
    return newInstance(apolloClientProvider.get(), projectCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static ProjectCreatedSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ProjectCacheHelper> projectCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new ProjectCreatedSubscriptionHandler_Factory(apolloClientProvider, projectCacheHelperProvider, transactionIdsProvider);
  }

  public static ProjectCreatedSubscriptionHandler newInstance(ApolloClient apolloClient,
      ProjectCacheHelper projectCacheHelper,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // All three parameter types differ, so passing arguments in the wrong order to the constructor
    // fails to compile.
    return new ProjectCreatedSubscriptionHandler(apolloClient, projectCacheHelper, transactionIds);
  }
}
