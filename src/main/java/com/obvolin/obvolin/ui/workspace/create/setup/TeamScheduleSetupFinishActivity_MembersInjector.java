/*
 * Fills the usersRepository field of a TeamScheduleSetupFinishActivity. The injector keeps only a
 * Provider; injectMembers pulls one UsersRepository from it per call and passes it to the static
 * injectUsersRepository, which assigns the field and can also be invoked directly with an existing
 * repository.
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
public final class TeamScheduleSetupFinishActivity_MembersInjector implements MembersInjector<TeamScheduleSetupFinishActivity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public TeamScheduleSetupFinishActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<TeamScheduleSetupFinishActivity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TeamScheduleSetupFinishActivity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamScheduleSetupFinishActivity instance) {
    // Resolving through get() here delays creation of the repository until an activity is actually
    // injected.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(TeamScheduleSetupFinishActivity instance,
      UsersRepository usersRepository) {
    // Assigns the field directly, so it must be reachable from this package.
    instance.usersRepository = usersRepository;
  }
}
