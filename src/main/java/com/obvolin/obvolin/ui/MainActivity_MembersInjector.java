/*
 * Fills MainActivity's loginRepository and usersRepository fields from two providers.
 * injectMembers resolves each provider and passes the result to a static setter. The setters
 * assign the field directly, so they can also be called with values obtained elsewhere.
 */
package com.obvolin.obvolin.ui;

import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public MainActivity_MembersInjector(Provider<LoginRepository> loginRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new MainActivity_MembersInjector(loginRepositoryProvider, usersRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The login repository is assigned before the users repository, and each injectMembers call
    // fetches both again from their providers.
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectLoginRepository(MainActivity instance,
      LoginRepository loginRepository) {
    // Writes the field directly, so the field must be visible from this package and cannot be
    // private.
    instance.loginRepository = loginRepository;
  }

  public static void injectUsersRepository(MainActivity instance,
      UsersRepository usersRepository) {
    instance.usersRepository = usersRepository;
  }
}
