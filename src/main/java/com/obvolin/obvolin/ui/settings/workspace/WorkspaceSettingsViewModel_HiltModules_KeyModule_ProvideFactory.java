/*
 * Adapts KeyModule.provide into a Dagger Factory of Boolean, so get and the static provide return
 * true. The factory holds no state, so create always returns one shared instance, built lazily
 * through a holder class.
 */
package com.obvolin.obvolin.ui.settings.workspace;

import dagger.internal.Factory;

public final class WorkspaceSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkspaceSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkspaceSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access of INSTANCE, giving lazy, thread-safe, single
   * creation.
   */
  private static final class InstanceHolder {
    private static final WorkspaceSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkspaceSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
