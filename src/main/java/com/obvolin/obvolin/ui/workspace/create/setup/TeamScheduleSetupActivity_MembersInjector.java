/*
 * Fills the usersRepository field of a TeamScheduleSetupActivity. The Provider is stored at
 * construction, and each injectMembers call resolves one UsersRepository from it and routes it
 * through the static injectUsersRepository, the only place the field is written.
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
public final class TeamScheduleSetupActivity_MembersInjector implements MembersInjector<TeamScheduleSetupActivity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public TeamScheduleSetupActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<TeamScheduleSetupActivity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TeamScheduleSetupActivity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamScheduleSetupActivity instance) {
    // The repository is resolved at injection time, not when this injector is built.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(TeamScheduleSetupActivity instance,
      UsersRepository usersRepository) {
    // Plain field assignment; this works only because the activity's field is not private.
    instance.usersRepository = usersRepository;
  }
}
