/*
 * Builds SignUpViewModel objects for Dagger. Each get call reads the three stored providers and
 * hands their values to newInstance, which calls the view model constructor. A component wraps its
 * providers through create, while newInstance lets callers that already hold the repositories skip
 * the providers.
 */
package com.obvolin.obvolin.ui.signup;

import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.domain.signup.SignupRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignupRepository> signupRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public SignUpViewModel_Factory(Provider<SignupRepository> signupRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every provider is asked anew on each call, so the view model is always new. Whether the
    // repositories are shared or fresh depends on how the supplied providers are scoped.
    return newInstance(signupRepositoryProvider.get(), loginRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<SignupRepository> signupRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new SignUpViewModel_Factory(signupRepositoryProvider, loginRepositoryProvider, viewerRepositoryProvider);
  }

  public static SignUpViewModel newInstance(SignupRepository signupRepository,
      LoginRepository loginRepository, ViewerRepository viewerRepository) {
    return new SignUpViewModel(signupRepository, loginRepository, viewerRepository);
  }
}
