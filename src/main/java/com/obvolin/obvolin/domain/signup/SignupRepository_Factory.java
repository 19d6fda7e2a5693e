/*
 * Supplies SignupRepository objects through Dagger's Factory interface from four providers: a
 * SignupService, SharedPreferences, a UserService and a TokenHolder. The constructor and create
 * only store the providers. Each get() resolves them in that order and passes the values to
 * newInstance, which calls the SignupRepository constructor, so every call yields a new
 * repository.
 */
package com.obvolin.obvolin.domain.signup;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.TokenHolder;
import com.obvolin.obvolin.network.signup.SignupService;
import com.obvolin.obvolin.network.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupRepository_Factory implements Factory<SignupRepository> {
  private final Provider<SignupService> signupServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Kept as a provider, so the TokenHolder is fetched at each get() call rather than when this
   * factory is built.
   */
  private final Provider<TokenHolder> tokenHolderProvider;

  public SignupRepository_Factory(Provider<SignupService> signupServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserService> userServiceProvider, Provider<TokenHolder> tokenHolderProvider) {
    this.signupServiceProvider = signupServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userServiceProvider = userServiceProvider;
    this.tokenHolderProvider = tokenHolderProvider;
  }

  @Override
  public SignupRepository get() {
    return newInstance(signupServiceProvider.get(), sharedPreferencesProvider.get(), userServiceProvider.get(), tokenHolderProvider.get());
  }

  public static SignupRepository_Factory create(Provider<SignupService> signupServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<UserService> userServiceProvider, Provider<TokenHolder> tokenHolderProvider) {
    return new SignupRepository_Factory(signupServiceProvider, sharedPreferencesProvider, userServiceProvider, tokenHolderProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, without going through the
   * providers. The argument order matches the SignupRepository constructor.
   */
  public static SignupRepository newInstance(SignupService signupService,
      SharedPreferences sharedPreferences, UserService userService, TokenHolder tokenHolder) {
    return new SignupRepository(signupService, sharedPreferences, userService, tokenHolder);
  }
}
