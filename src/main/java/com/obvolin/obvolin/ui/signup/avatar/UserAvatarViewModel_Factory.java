/*
 * Creates UserAvatarViewModel objects. In get, it pulls a SignupRepository and a UsersRepository
 * from the stored providers and passes them to newInstance, which calls the constructor with the
 * arguments in that order.
 */
package com.obvolin.obvolin.ui.signup.avatar;

import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.signup.SignupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAvatarViewModel_Factory implements Factory<UserAvatarViewModel> {
  private final Provider<SignupRepository> signupRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public UserAvatarViewModel_Factory(Provider<SignupRepository> signupRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.signupRepositoryProvider = signupRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public UserAvatarViewModel get() {
    // Both providers are queried on every call, in argument order. Each new view model therefore
    // gets whatever instances those providers hand out at that moment.
    return newInstance(signupRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  public static UserAvatarViewModel_Factory create(
      Provider<SignupRepository> signupRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new UserAvatarViewModel_Factory(signupRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * Usable directly, without providers, when both repositories are already at hand.
   */
  public static UserAvatarViewModel newInstance(SignupRepository signupRepository,
      UsersRepository usersRepository) {
    return new UserAvatarViewModel(signupRepository, usersRepository);
  }
}
