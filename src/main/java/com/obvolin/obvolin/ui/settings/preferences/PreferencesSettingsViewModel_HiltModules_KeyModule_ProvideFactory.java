/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean. create() returns one shared instance,
 * built lazily in InstanceHolder, and get() returns the boxed true.
 */
package com.obvolin.obvolin.ui.settings.preferences;

import dagger.internal.Factory;

public final class PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreferencesSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder on first access, so the instance is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
