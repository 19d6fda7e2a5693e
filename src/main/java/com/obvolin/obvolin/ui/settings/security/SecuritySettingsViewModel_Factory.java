/*
 * Builds SecuritySettingsViewModel objects for Dagger from a single SignupRepository provider.
 * Each get asks the provider for a repository and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.obvolin.obvolin.ui.settings.security;

import com.obvolin.obvolin.domain.signup.SignupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuritySettingsViewModel_Factory implements Factory<SecuritySettingsViewModel> {
  private final Provider<SignupRepository> signupRepositoryProvider;

  public SecuritySettingsViewModel_Factory(
      Provider<SignupRepository> signupRepositoryProvider) {
    this.signupRepositoryProvider = signupRepositoryProvider;
  }

  @Override
  public SecuritySettingsViewModel get() {
    // Each get creates a new view model. Whether the repository is shared depends on how its
    // binding is scoped.
    return newInstance(signupRepositoryProvider.get());
  }

  public static SecuritySettingsViewModel_Factory create(
      Provider<SignupRepository> signupRepositoryProvider) {
    return new SecuritySettingsViewModel_Factory(signupRepositoryProvider);
  }

  public static SecuritySettingsViewModel newInstance(SignupRepository signupRepository) {
    return new SecuritySettingsViewModel(signupRepository);
  }
}
