/*
 * Builds IntegrationsViewModel instances from four providers. The constructor and create only
 * store the providers, and nothing is resolved until get(). get() pulls a ViewerRepository,
 * LoginRepository, IntegrationsRepository and GoogleLogin in that order and passes them to
 * newInstance. A caller that already holds all four dependencies can call newInstance directly and
 * skip the providers.
 */
package com.obvolin.obvolin.ui.settings.integrations;

import com.obvolin.obvolin.domain.IntegrationsRepository;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.ui.login.GoogleLogin;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrationsViewModel_Factory implements Factory<IntegrationsViewModel> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<IntegrationsRepository> integrationsRepositoryProvider;

  private final Provider<GoogleLogin> googleLoginProvider;

  public IntegrationsViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<GoogleLogin> googleLoginProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.integrationsRepositoryProvider = integrationsRepositoryProvider;
    this.googleLoginProvider = googleLoginProvider;
  }

  @Override
  public IntegrationsViewModel get() {
    // Every call resolves all four providers again and builds a new view model. The argument order
    // must match the IntegrationsViewModel constructor's parameters.
    return newInstance(viewerRepositoryProvider.get(), loginRepositoryProvider.get(), integrationsRepositoryProvider.get(), googleLoginProvider.get());
  }

  /**
   * Static counterpart of the constructor. It adds no checks or caching, so each call returns a
   * separate factory.
   */
  public static IntegrationsViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<IntegrationsRepository> integrationsRepositoryProvider,
      Provider<GoogleLogin> googleLoginProvider) {
    return new IntegrationsViewModel_Factory(viewerRepositoryProvider, loginRepositoryProvider, integrationsRepositoryProvider, googleLoginProvider);
  }

  /**
   * Plain constructor call with no providers involved. Passing null here reaches the view model
   * unchanged.
   */
  public static IntegrationsViewModel newInstance(ViewerRepository viewerRepository,
      LoginRepository loginRepository, IntegrationsRepository integrationsRepository,
      GoogleLogin googleLogin) {
    return new IntegrationsViewModel(viewerRepository, loginRepository, integrationsRepository, googleLogin);
  }
}
