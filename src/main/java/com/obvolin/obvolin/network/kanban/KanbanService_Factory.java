/*
 * Builds KanbanService objects through Dagger's Factory interface from three providers: an
 * ApolloClient, an ApolloMutationClientHolder and Android SharedPreferences. create and the
 * constructor only store the providers, and nothing is resolved until get runs. get then reads
 * each provider and hands the three values to newInstance, which runs the KanbanService
 * constructor.
 */
package com.obvolin.obvolin.network.kanban;

import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.ApolloMutationClientHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KanbanService_Factory implements Factory<KanbanService> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public KanbanService_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KanbanService get() {
    // Arguments go in the order the KanbanService constructor declares them: query client,
    // mutation client holder, then preferences. Reordering the providers here would pass the wrong
    // value, or fail to compile where the types differ.
    return newInstance(apolloClientProvider.get(), apolloMutationClientHolderProvider.get(), sharedPreferencesProvider.get());
  }

  public static KanbanService_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new KanbanService_Factory(apolloClientProvider, apolloMutationClientHolderProvider, sharedPreferencesProvider);
  }

  /**
   * Static entry point for callers that already hold the three values; it needs no factory or
   * providers.
   */
  public static KanbanService newInstance(ApolloClient apolloClient,
      ApolloMutationClientHolder apolloMutationClientHolder,
      SharedPreferences sharedPreferences) {
    return new KanbanService(apolloClient, apolloMutationClientHolder, sharedPreferences);
  }
}
