/*
 * Fills an IntroActivity's loginRepository and apolloClient fields from two providers.
 * injectMembers fetches one value from each provider and assigns them in that order, login
 * repository first. Each static inject method sets a single field and can be called on its own.
 * The fields are assigned after the activity object already exists, so the activity's code must
 * not read them before injection has run.
 */
package com.obvolin.obvolin.ui.intro;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public IntroActivity_MembersInjector(Provider<LoginRepository> loginRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new IntroActivity_MembersInjector(loginRepositoryProvider, apolloClientProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectApolloClient(instance, apolloClientProvider.get());
  }

  public static void injectLoginRepository(IntroActivity instance,
      LoginRepository loginRepository) {
    // Writes the field directly, so the field must stay non-private and visible within this
    // package.
    instance.loginRepository = loginRepository;
  }

  public static void injectApolloClient(IntroActivity instance, ApolloClient apolloClient) {
    instance.apolloClient = apolloClient;
  }
}
