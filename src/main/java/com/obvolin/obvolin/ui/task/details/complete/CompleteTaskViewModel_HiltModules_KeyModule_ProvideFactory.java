/*
 * Wraps KeyModule.provide() in a Factory<Boolean>, so the key-set entry for CompleteTaskViewModel
 * can be requested through the Factory interface. One shared factory instance is created lazily.
 */
package com.obvolin.obvolin.ui.task.details.complete;

import dagger.internal.Factory;

public final class CompleteTaskViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive boolean from provide() into the Boolean that Factory<Boolean> requires.
    return provide();
  }

  public static CompleteTaskViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompleteTaskViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first loads this holder, and JVM class initialization
   * guarantees that happens once.
   */
  private static final class InstanceHolder {
    private static final CompleteTaskViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteTaskViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
