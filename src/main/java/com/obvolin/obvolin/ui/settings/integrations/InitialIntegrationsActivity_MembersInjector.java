/*
 * Fills the usersRepository field of an InitialIntegrationsActivity from a provider. injectMembers
 * asks the provider for a UsersRepository and passes it to the static setter, which writes it into
 * the field.
 */
package com.obvolin.obvolin.ui.settings.integrations;

import com.obvolin.obvolin.domain.UsersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialIntegrationsActivity_MembersInjector implements MembersInjector<InitialIntegrationsActivity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public InitialIntegrationsActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<InitialIntegrationsActivity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new InitialIntegrationsActivity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(InitialIntegrationsActivity instance) {
    // Each injection calls get() again, so the provider's scope decides whether activities share
    // one repository.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a UsersRepository can set the field without a provider.
   * This only compiles while the field is not private.
   */
  public static void injectUsersRepository(InitialIntegrationsActivity instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }
}
