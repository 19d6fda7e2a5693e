/*
 * Supplies LoginViewModel objects to Dagger from providers for the login repository, the event
 * repository, FbLogin and GoogleLogin. get resolves each provider in that order and passes the
 * four values positionally to newInstance, which calls the view model constructor. create builds
 * the factory from the same providers.
 */
package com.obvolin.obvolin.ui.login;

import com.obvolin.obvolin.domain.EventRepository;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<FbLogin> fbLoginProvider;

  private final Provider<GoogleLogin> googleLoginProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<FbLogin> fbLoginProvider,
      Provider<GoogleLogin> googleLoginProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.fbLoginProvider = fbLoginProvider;
    this.googleLoginProvider = googleLoginProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call resolves all providers anew and constructs a separate view model. The argument
    // order must match the LoginViewModel constructor, since the values are passed by position
    // only.
    return newInstance(loginRepositoryProvider.get(), eventRepositoryProvider.get(), fbLoginProvider.get(), googleLoginProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider, Provider<FbLogin> fbLoginProvider,
      Provider<GoogleLogin> googleLoginProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, eventRepositoryProvider, fbLoginProvider, googleLoginProvider);
  }

  public static LoginViewModel newInstance(LoginRepository loginRepository,
      EventRepository eventRepository, FbLogin fbLogin, GoogleLogin googleLogin) {
    return new LoginViewModel(loginRepository, eventRepository, fbLogin, googleLogin);
  }
}
