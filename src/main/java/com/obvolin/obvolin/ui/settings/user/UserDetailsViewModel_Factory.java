/*
 * Builds UserDetailsViewModel objects for Dagger from four providers: ViewerRepository,
 * UsersRepository, SignupRepository and the login package's LoginRepository. The constructor, or
 * create, keeps the providers. Each get resolves them in that order and passes the results to
 * newInstance, which calls the view model's constructor. Tests or other factories can call
 * newInstance directly with their own repositories, skipping the providers.
 */
package com.obvolin.obvolin.ui.settings.user;

import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.domain.signup.SignupRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDetailsViewModel_Factory implements Factory<UserDetailsViewModel> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<SignupRepository> signupRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public UserDetailsViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public UserDetailsViewModel get() {
    // Nothing is cached between calls, so every get builds a new view model. The providers decide
    // whether the repositories themselves are shared or rebuilt.
    return newInstance(viewerRepositoryProvider.get(), usersRepositoryProvider.get(), signupRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static UserDetailsViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UserDetailsViewModel_Factory(viewerRepositoryProvider, usersRepositoryProvider, signupRepositoryProvider, loginRepositoryProvider);
  }

  /**
   * Parameters follow the view model constructor's order. All four have different types, so
   * swapping two of them would not compile.
   */
  public static UserDetailsViewModel newInstance(ViewerRepository viewerRepository,
      UsersRepository usersRepository, SignupRepository signupRepository,
      LoginRepository loginRepository) {
    return new UserDetailsViewModel(viewerRepository, usersRepository, signupRepository, loginRepository);
  }
}
