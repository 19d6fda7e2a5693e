/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean and keeps one stateless instance in a
 * lazily loaded holder class.
 */
package com.obvolin.obvolin.ui.people.multi;

import dagger.internal.Factory;

public final class MultiAssigneeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide().
    return provide();
  }

  public static MultiAssigneeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiAssigneeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first loaded, on the first create() call.
     */
    private static final MultiAssigneeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiAssigneeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
