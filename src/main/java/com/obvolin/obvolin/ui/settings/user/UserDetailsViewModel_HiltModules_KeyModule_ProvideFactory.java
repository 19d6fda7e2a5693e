/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, and both get and the static provide
 * yield true. With no state to keep, create returns one lazily built shared instance.
 */
package com.obvolin.obvolin.ui.settings.user;

import dagger.internal.Factory;

public final class UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when INSTANCE is first read, which makes creation lazy and thread-safe under the
   * JVM's class-init rules.
   */
  private static final class InstanceHolder {
    private static final UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
