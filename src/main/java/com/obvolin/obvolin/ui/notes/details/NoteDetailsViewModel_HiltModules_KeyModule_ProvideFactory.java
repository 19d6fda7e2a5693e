/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean and shares one stateless instance
 * through a lazily loaded holder class.
 */
package com.obvolin.obvolin.ui.notes.details;

import dagger.internal.Factory;

public final class NoteDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide().
    return provide();
  }

  public static NoteDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NoteDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final NoteDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoteDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
