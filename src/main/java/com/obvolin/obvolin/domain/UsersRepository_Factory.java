/*
 * Supplies UsersRepository objects through Dagger's Factory interface from providers of a
 * UserService, a ViewerRepository and SharedPreferences. The constructor and create only store the
 * providers, so nothing is resolved until get() runs. get() then resolves the three providers in
 * that order and hands the values to newInstance, which calls the UsersRepository constructor.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersRepository_Factory implements Factory<UsersRepository> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UsersRepository_Factory(Provider<UserService> userServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.userServiceProvider = userServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UsersRepository get() {
    return newInstance(userServiceProvider.get(), viewerRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static UsersRepository_Factory create(Provider<UserService> userServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UsersRepository_Factory(userServiceProvider, viewerRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Each call constructs a new UsersRepository. Whether the preferences or viewer repository
   * inside it are shared depends on the arguments passed in.
   */
  public static UsersRepository newInstance(UserService userService,
      ViewerRepository viewerRepository, SharedPreferences sharedPreferences) {
    return new UsersRepository(userService, viewerRepository, sharedPreferences);
  }
}
