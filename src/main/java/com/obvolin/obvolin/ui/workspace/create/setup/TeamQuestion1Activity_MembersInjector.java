/*
 * Sets the usersRepository field on a TeamQuestion1Activity from a Provider. injectMembers fetches
 * one UsersRepository per call and hands it to the static setter, which callers can also use
 * directly when they already hold a repository.
 */
package com.obvolin.obvolin.ui.workspace.create.setup;

import com.obvolin.obvolin.domain.UsersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class TeamQuestion1Activity_MembersInjector implements MembersInjector<TeamQuestion1Activity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public TeamQuestion1Activity_MembersInjector(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<TeamQuestion1Activity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TeamQuestion1Activity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamQuestion1Activity instance) {
    // Calls get() once per injection; whether repeated injections receive the same repository is
    // decided by the Provider, not here.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(TeamQuestion1Activity instance,
      UsersRepository usersRepository) {
    // Writes the field directly, so the activity's usersRepository must be visible from this
    // package and cannot be private.
    instance.usersRepository = usersRepository;
  }
}
