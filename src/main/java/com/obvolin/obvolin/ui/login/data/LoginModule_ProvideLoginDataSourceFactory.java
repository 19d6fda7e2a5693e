/*
 * Produces LoginDataSource for Dagger by calling the provideLoginDataSource method of a
 * LoginModule instance with an ApolloClient and an ApolloMutationClientHolder taken from
 * providers. The factory keeps the module object itself, because that provides method is an
 * instance method, not a static one. The static provideLoginDataSource runs the module call and
 * wraps its result in a non-null check.
 */
package com.obvolin.obvolin.ui.login.data;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.network.ApolloMutationClientHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginDataSourceFactory implements Factory<LoginDataSource> {
  private final LoginModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  public LoginModule_ProvideLoginDataSourceFactory(LoginModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
  }

  @Override
  public LoginDataSource get() {
    return provideLoginDataSource(module, apolloClientProvider.get(), apolloMutationClientHolderProvider.get());
  }

  public static LoginModule_ProvideLoginDataSourceFactory create(LoginModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider) {
    return new LoginModule_ProvideLoginDataSourceFactory(module, apolloClientProvider, apolloMutationClientHolderProvider);
  }

  public static LoginDataSource provideLoginDataSource(LoginModule instance,
      ApolloClient apolloClient, ApolloMutationClientHolder apolloMutationClientHolder) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing data source fails at creation rather than wherever it is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginDataSource(apolloClient, apolloMutationClientHolder));
  }
}
