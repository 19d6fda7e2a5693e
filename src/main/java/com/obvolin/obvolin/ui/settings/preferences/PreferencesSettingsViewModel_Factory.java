/*
 * Builds PreferencesSettingsViewModel for Dagger. get() takes a UsersRepository and a
 * ViewerRepository from the providers and hands them, in that order, to the constructor through
 * newInstance. create wraps the providers, and newInstance accepts ready instances.
 */
package com.obvolin.obvolin.ui.settings.preferences;

import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSettingsViewModel_Factory implements Factory<PreferencesSettingsViewModel> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public PreferencesSettingsViewModel_Factory(Provider<UsersRepository> usersRepositoryProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public PreferencesSettingsViewModel get() {
    // Each call queries both providers again and keeps nothing, so every call returns a new
    // ViewModel.
    return newInstance(usersRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static PreferencesSettingsViewModel_Factory create(Provider<UsersRepository> usersRepositoryProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    return new PreferencesSettingsViewModel_Factory(usersRepositoryProvider, viewerRepositoryProvider);
  }

  public static PreferencesSettingsViewModel newInstance(UsersRepository usersRepository, ViewerRepository viewerRepository) {
    return new PreferencesSettingsViewModel(usersRepository, viewerRepository);
  }
}
