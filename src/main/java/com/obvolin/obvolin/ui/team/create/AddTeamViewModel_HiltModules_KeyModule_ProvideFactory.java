/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. The factory has no state, so
 * create always returns one shared instance.
 */
package com.obvolin.obvolin.ui.team.create;

import dagger.internal.Factory;

public final class AddTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddTeamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance only when create first loads it.
   */
  private static final class InstanceHolder {
    private static final AddTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
