/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. The factory holds no state, so
 * create returns one instance shared by all callers.
 */
package com.obvolin.obvolin.ui.team.rename;

import dagger.internal.Factory;

public final class RenameTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RenameTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RenameTeamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the shared instance lazily, on the first use of create.
   */
  private static final class InstanceHolder {
    private static final RenameTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenameTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
