/*
 * Exposes KeyModule's constant flag as a Factory. A single shared instance lives in
 * InstanceHolder.
 */
package com.obvolin.obvolin.ui.updates;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateFeatureListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateFeatureListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so the value is defined in one place only.
    return UpdateFeatureListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays construction until create first runs, and the JVM's class
     * initialization makes this thread-safe.
     */
    private static final UpdateFeatureListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateFeatureListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
