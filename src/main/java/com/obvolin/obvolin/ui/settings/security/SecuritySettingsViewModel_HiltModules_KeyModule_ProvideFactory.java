/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so both get and the static provide
 * return the module's constant true. The factory has no state, so create always returns one shared
 * instance from a holder class.
 */
package com.obvolin.obvolin.ui.settings.security;

import dagger.internal.Factory;

public final class SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecuritySettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first use of INSTANCE, so the single instance is created
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecuritySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
