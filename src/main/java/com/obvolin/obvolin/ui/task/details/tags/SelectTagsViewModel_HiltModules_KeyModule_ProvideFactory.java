/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. The factory holds no state, so
 * create hands back one shared instance.
 */
package com.obvolin.obvolin.ui.task.details.tags;

import dagger.internal.Factory;

public final class SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectTagsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first touches it, which
   * relies on lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectTagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
