/*
 * Supplies the Boolean for InitialSetUpSettingsViewModel's key-set entry by delegating to
 * KeyModule.provide(), which always returns true. create() returns the single instance built on
 * first use by the holder class.
 */
package com.obvolin.obvolin.ui.settings.initial_setup;

import dagger.internal.Factory;

public final class InitialSetUpSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed to Boolean.TRUE.
    return provide();
  }

  public static InitialSetUpSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitialSetUpSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InitialSetUpSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialSetUpSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
