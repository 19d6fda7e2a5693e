/*
 * Builds TagService objects for Dagger from five Providers. create only stores the providers. Each
 * get call resolves every provider once, in constructor-parameter order, and passes the results to
 * newInstance, which calls the TagService constructor. The factory keeps no instance, so every get
 * returns a new TagService built from whatever the providers return at that moment.
 */
package com.obvolin.obvolin.network.tag;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.storage.tag.TagCacheHelper;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class TagService_Factory implements Factory<TagService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TagCacheHelper> cacheHelperProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  /**
   * The factory passes along whatever subject this provider returns and makes no copy. Whether
   * every TagService shares one transaction-id subject therefore depends only on how this provider
   * is bound.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public TagService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TagCacheHelper> cacheHelperProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.cacheHelperProvider = cacheHelperProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public TagService get() {
    // Java evaluates arguments left to right, so the ApolloClient provider is asked first and the
    // transaction-id provider last. If any provider throws, construction stops before TagService
    // is built, and providers earlier in the list may already have run.
    return newInstance(apolloClientProvider.get(), cacheHelperProvider.get(), viewerRepositoryProvider.get(), taskCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static TagService_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<TagCacheHelper> cacheHelperProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    // No provider is resolved here, so a factory can be created before any dependency can be
    // supplied.
    return new TagService_Factory(apolloClientProvider, cacheHelperProvider, viewerRepositoryProvider, taskCacheHelperProvider, transactionIdsProvider);
  }

  /**
   * Skips the providers entirely, so a TagService can be built directly from values already in
   * hand.
   */
  public static TagService newInstance(ApolloClient apolloClient, TagCacheHelper cacheHelper,
      ViewerRepository viewerRepository, TaskCacheHelper taskCacheHelper,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    return new TagService(apolloClient, cacheHelper, viewerRepository, taskCacheHelper, transactionIds);
  }
}
