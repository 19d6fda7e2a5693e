/*
 * Creates CreateWorkspaceViewModel instances from LoginRepository and SignupRepository providers.
 * get resolves both and passes them to newInstance in constructor order, and create wraps a pair
 * of providers in a new factory.
 */
package com.obvolin.obvolin.ui.workspace.create;

import com.obvolin.obvolin.domain.signup.SignupRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateWorkspaceViewModel_Factory implements Factory<CreateWorkspaceViewModel> {
  // Both provider fields are read on every get, and their results are not stored.
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SignupRepository> signupRepositoryProvider;

  public CreateWorkspaceViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.signupRepositoryProvider = signupRepositoryProvider;
  }

  @Override
  public CreateWorkspaceViewModel get() {
    // The login repository is resolved before the signup repository, and each get builds a
    // separate view model.
    return newInstance(loginRepositoryProvider.get(), signupRepositoryProvider.get());
  }

  public static CreateWorkspaceViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SignupRepository> signupRepositoryProvider) {
    return new CreateWorkspaceViewModel_Factory(loginRepositoryProvider, signupRepositoryProvider);
  }

  // Static path for building the view model from repositories the caller already holds. The
  // argument order must match the constructor: login first, then signup.
  public static CreateWorkspaceViewModel newInstance(LoginRepository loginRepository,
      SignupRepository signupRepository) {
    return new CreateWorkspaceViewModel(loginRepository, signupRepository);
  }
}
