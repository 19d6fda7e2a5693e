/*
 * Gives Dagger the Boolean of UserAvatarViewModel_HiltModules.KeyModule.provide(); get() goes
 * through the static provide(), so the module is asked again on every call.
 */
package com.obvolin.obvolin.ui.signup.avatar;

import dagger.internal.Factory;

public final class UserAvatarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserAvatarViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserAvatarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder only when create() first reads INSTANCE, so the single shared
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final UserAvatarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserAvatarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
