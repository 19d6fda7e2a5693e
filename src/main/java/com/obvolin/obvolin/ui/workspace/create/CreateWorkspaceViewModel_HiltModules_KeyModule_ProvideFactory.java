/*
 * Wraps KeyModule's constant flag in a Factory, sharing one lazily created instance through
 * InstanceHolder.
 */
package com.obvolin.obvolin.ui.workspace.create;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module so the value is defined only there.
    return CreateWorkspaceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers construction until create first runs, with the JVM's class
     * initialization making this thread-safe.
     */
    private static final CreateWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateWorkspaceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
