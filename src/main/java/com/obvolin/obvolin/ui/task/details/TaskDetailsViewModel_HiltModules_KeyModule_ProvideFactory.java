/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the key-set entry for TaskDetailsViewModel
 * can be requested like any other binding. A single shared factory instance is created on first
 * use.
 */
package com.obvolin.obvolin.ui.task.details;

import dagger.internal.Factory;

public final class TaskDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide() into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static TaskDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class, and class
   * initialization runs once.
   */
  private static final class InstanceHolder {
    private static final TaskDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
