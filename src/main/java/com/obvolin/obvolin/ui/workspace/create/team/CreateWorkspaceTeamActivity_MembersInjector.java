/*
 * Fills the usersRepository field of a CreateWorkspaceTeamActivity. injectMembers pulls one
 * UsersRepository from the stored Provider each time it runs and hands it to the static
 * injectUsersRepository, which performs the assignment and is usable on its own.
 */
package com.obvolin.obvolin.ui.workspace.create.team;

import com.obvolin.obvolin.domain.UsersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CreateWorkspaceTeamActivity_MembersInjector implements MembersInjector<CreateWorkspaceTeamActivity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CreateWorkspaceTeamActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<CreateWorkspaceTeamActivity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new CreateWorkspaceTeamActivity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateWorkspaceTeamActivity instance) {
    // A new get() per injection; instance sharing is up to the Provider's binding.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(CreateWorkspaceTeamActivity instance,
      UsersRepository usersRepository) {
    // Field is written from outside the activity class, so it cannot be private.
    instance.usersRepository = usersRepository;
  }
}
