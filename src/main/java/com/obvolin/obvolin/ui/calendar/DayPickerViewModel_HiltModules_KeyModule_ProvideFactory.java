/*
 * Gives Dagger the Boolean key-set marker for DayPickerViewModel by delegating to
 * KeyModule.provide, through one shared stateless factory instance.
 */
package com.obvolin.obvolin.ui.calendar;

import dagger.internal.Factory;

public final class DayPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DayPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DayPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create first reads it, using lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final DayPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DayPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
