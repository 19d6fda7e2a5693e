/*
 * Fills a CreateWorkspaceActivity's usersRepository field from a Provider, through injectMembers
 * or by calling the static injectUsersRepository with an instance already in hand.
 */
package com.obvolin.obvolin.ui.workspace.create;

import com.obvolin.obvolin.domain.UsersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateWorkspaceActivity_MembersInjector implements MembersInjector<CreateWorkspaceActivity> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  public CreateWorkspaceActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  public static MembersInjector<CreateWorkspaceActivity> create(
      Provider<UsersRepository> usersRepositoryProvider) {
    return new CreateWorkspaceActivity_MembersInjector(usersRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateWorkspaceActivity instance) {
    // Asks the provider on every injection, so each activity gets whatever instance the provider's
    // scope supplies.
    injectUsersRepository(instance, usersRepositoryProvider.get());
  }

  public static void injectUsersRepository(CreateWorkspaceActivity instance,
      UsersRepository usersRepository) {
    // Plain assignment with no null check, which requires usersRepository to be visible from this
    // package.
    instance.usersRepository = usersRepository;
  }
}
