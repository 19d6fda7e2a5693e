/*
 * Builds ScheduledEventCreateSubscriptionHandler objects from four dependencies: an ApolloClient,
 * Android SharedPreferences, a ScheduledEventCacheHelper and a BehaviorSubject holding a
 * String-to-String-list map. get() resolves the four providers in that order on every call and
 * hands the values to newInstance. newInstance also serves callers that already hold the values.
 * create stores the providers and resolves none, so nothing is built until get() runs. Because the
 * SharedPreferences object and the subject are passed by reference, anything the handler stores in
 * them is seen by every other holder of the same instances.
 */
package com.obvolin.obvolin.network.event.handlers;

import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.storage.scheduled.ScheduledEventCacheHelper;

import dagger.internal.Factory;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class ScheduledEventCreateSubscriptionHandler_Factory implements Factory<ScheduledEventCreateSubscriptionHandler> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * Supplies the SharedPreferences instance. Edits made through it by the handler go to that
   * instance, not to a private copy.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Asked once per get() call. Each handler receives whatever instance the bound provider returns
   * at that moment.
   */
  private final Provider<ScheduledEventCacheHelper> scheduledEventCacheHelperProvider;

  /**
   * A BehaviorSubject replays its newest map to each subscriber, so the handler sees the latest
   * map even if it subscribes after the map was emitted.
   */
  private final Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider;

  public ScheduledEventCreateSubscriptionHandler_Factory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScheduledEventCacheHelper> scheduledEventCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.scheduledEventCacheHelperProvider = scheduledEventCacheHelperProvider;
    this.transactionIdsProvider = transactionIdsProvider;
  }

  @Override
  public ScheduledEventCreateSubscriptionHandler get() {
    // Arguments are evaluated left to right, so an exception from an earlier provider stops the
    // later providers from being called. For example, if the SharedPreferences provider throws,
    // the cache helper and subject are never resolved.
    return newInstance(apolloClientProvider.get(), sharedPreferencesProvider.get(), scheduledEventCacheHelperProvider.get(), transactionIdsProvider.get());
  }

  public static ScheduledEventCreateSubscriptionHandler_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScheduledEventCacheHelper> scheduledEventCacheHelperProvider,
      Provider<BehaviorSubject<Map<String, List<String>>>> transactionIdsProvider) {
    return new ScheduledEventCreateSubscriptionHandler_Factory(apolloClientProvider, sharedPreferencesProvider, scheduledEventCacheHelperProvider, transactionIdsProvider);
  }

  public static ScheduledEventCreateSubscriptionHandler newInstance(ApolloClient apolloClient,
      SharedPreferences sharedPreferences, ScheduledEventCacheHelper scheduledEventCacheHelper,
      BehaviorSubject<Map<String, List<String>>> transactionIds) {
    // The constructor takes the four values in this exact order. All four types differ, so a
    // misordered call does not compile.
    return new ScheduledEventCreateSubscriptionHandler(apolloClient, sharedPreferences, scheduledEventCacheHelper, transactionIds);
  }
}
