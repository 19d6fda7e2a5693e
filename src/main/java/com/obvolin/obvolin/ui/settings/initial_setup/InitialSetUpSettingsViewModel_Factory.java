/*
 * Builds an InitialSetUpSettingsViewModel from two Providers, one for the users repository and one
 * for the viewer repository. get() asks each Provider once, users first, and passes both values to
 * the constructor, so each call gives a new view model. newInstance builds one from objects the
 * caller already holds, and create() wraps the Providers in a new factory.
 */
package com.obvolin.obvolin.ui.settings.initial_setup;

import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialSetUpSettingsViewModel_Factory implements Factory<InitialSetUpSettingsViewModel> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public InitialSetUpSettingsViewModel_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public InitialSetUpSettingsViewModel get() {
    // The order must match the constructor: users repository, then viewer repository.
    return newInstance(usersRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static InitialSetUpSettingsViewModel_Factory create(
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new InitialSetUpSettingsViewModel_Factory(usersRepositoryProvider, viewerRepositoryProvider);
  }

  public static InitialSetUpSettingsViewModel newInstance(UsersRepository usersRepository,
      ViewerRepository viewerRepository) {
    return new InitialSetUpSettingsViewModel(usersRepository, viewerRepository);
  }
}
