/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() hands back one shared
 * instance, and get() boxes the static provide() result, which is always true.
 */
package com.obvolin.obvolin.ui.description.task;

import dagger.internal.Factory;

public final class TaskDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskDescriptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates the single instance lazily, the first time create() reads it.
     */
    private static final TaskDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
