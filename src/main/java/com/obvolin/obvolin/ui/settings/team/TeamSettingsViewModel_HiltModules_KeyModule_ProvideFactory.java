/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of Boolean. get and the static provide
 * both return true. create hands out one shared instance, which is built lazily through a holder
 * class.
 */
package com.obvolin.obvolin.ui.settings.team;

import dagger.internal.Factory;

public final class TeamSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder loads only when INSTANCE is first read, so the instance is created once and on
   * demand.
   */
  private static final class InstanceHolder {
    private static final TeamSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
