/*
 * Turns KeyModule.provide into a Dagger Factory of Boolean. create() hands out one instance built
 * lazily by InstanceHolder, and get() returns true boxed.
 */
package com.obvolin.obvolin.ui.settings.project;

import dagger.internal.Factory;

public final class ProjectSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProjectSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProjectSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created on first access to the holder class, so there is a single lazily made instance.
   */
  private static final class InstanceHolder {
    private static final ProjectSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
