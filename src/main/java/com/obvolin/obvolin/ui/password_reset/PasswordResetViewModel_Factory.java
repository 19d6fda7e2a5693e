/*
 * Builds PasswordResetViewModel instances for Dagger from two stored Providers, one for login data
 * and one for signup data. Each get() pulls a value from both Providers and passes them to
 * newInstance, which calls the constructor. create only wraps the constructor, and newInstance
 * serves code that already holds both repositories.
 */
package com.obvolin.obvolin.ui.password_reset;

import com.obvolin.obvolin.domain.signup.SignupRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetViewModel_Factory implements Factory<PasswordResetViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SignupRepository> signupRepositoryProvider;

  public PasswordResetViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.signupRepositoryProvider = signupRepositoryProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    // A new view model on every call. The login repository must come first to match newInstance's
    // parameter order.
    return newInstance(loginRepositoryProvider.get(), signupRepositoryProvider.get());
  }

  public static PasswordResetViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider) {
    return new PasswordResetViewModel_Factory(loginRepositoryProvider, signupRepositoryProvider);
  }

  /**
   * Forwards both repositories to the constructor as given, with no checks here.
   */
  public static PasswordResetViewModel newInstance(LoginRepository loginRepository,
      SignupRepository signupRepository) {
    return new PasswordResetViewModel(loginRepository, signupRepository);
  }
}
