/*
 * Produces AttachmentDeleteSubscriptionHandler objects from an ApolloClient, a TaskCacheHelper and
 * a BehaviorSubject of a String-to-String-list map. create keeps the three providers without
 * calling them. get() calls each provider, client first, then cache helper, then subject, and
 * passes the values to newInstance. newInstance is the single place that calls the constructor, so
 * a change to the constructor signature needs changes only there and in the provider fields.
 */
package com.obvolin.obvolin.network.event.handlers;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.timeblock.TaskCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class AttachmentDeleteSubscriptionHandler_Factory implements Factory<AttachmentDeleteSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<TaskCacheHelper> taskCacheHelperProvider;

  /**
   * The subject carries a map whose values are lists. A key can therefore hold several String
   * entries, and reading a key that is absent gives null from a plain Map lookup.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public AttachmentDeleteSubscriptionHandler_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.taskCacheHelperProvider = taskCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public AttachmentDeleteSubscriptionHandler get() {
    // Providers are resolved on every call. Two handlers get the same subject only if the bound
    // provider returns the same instance each time.
    return newInstance(apolloClientProvider.get(), taskCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static AttachmentDeleteSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<TaskCacheHelper> taskCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new AttachmentDeleteSubscriptionHandler_Factory(apolloClientProvider, taskCacheHelperProvider, transactionIdsProvider);
  }

  public static AttachmentDeleteSubscriptionHandler newInstance(ApolloClient apolloClient,
      TaskCacheHelper taskCacheHelper, BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // The parameter order must match the handler's constructor. The client, cache helper and
    // subject types all differ, so a swap is caught at compile time.
    return new AttachmentDeleteSubscriptionHandler(apolloClient, taskCacheHelper, transactionIds);
  }
}
