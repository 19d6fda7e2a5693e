/*
 * Sets the usersRepository field of an InitialSetupSettingsActivity from a Provider supplied at
 * construction. injectMembers calls the Provider once per injection and passes the result to
 * injectUsersRepository. That static method can also set the field from a repository the caller
 * already holds.
 */
package com.obvolin.obvolin.ui.settings.initial_setup;

import com.obvolin.obvolin.domain.UsersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitialSetupSettingsActivity_MembersInjector implements MembersInjector<InitialSetupSettingsActivity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public InitialSetupSettingsActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<InitialSetupSettingsActivity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new InitialSetupSettingsActivity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(InitialSetupSettingsActivity instance) {
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(InitialSetupSettingsActivity instance,
      UsersRepository usersRepository) {
    // Assigns the field directly, so usersRepository in InitialSetupSettingsActivity must be
    // visible to this package and cannot be private.
    instance.usersRepository = usersRepository;
  }
}
