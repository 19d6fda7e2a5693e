/*
 * Fills the usersRepository field of a TeamQuestion2Activity. injectMembers asks the stored
 * Provider for a UsersRepository and passes it to the static injectUsersRepository, which does the
 * actual field assignment and can be called on its own.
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
public final class TeamQuestion2Activity_MembersInjector implements MembersInjector<TeamQuestion2Activity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public TeamQuestion2Activity_MembersInjector(Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<TeamQuestion2Activity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TeamQuestion2Activity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamQuestion2Activity instance) {
    // Each call asks the Provider again, so injecting twice may or may not yield the same
    // instance, depending on how the Provider is bound.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(TeamQuestion2Activity instance,
      UsersRepository usersRepository) {
    // Direct field access requires the activity's field to be non-private.
    instance.usersRepository = usersRepository;
  }
}
