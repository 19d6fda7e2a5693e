/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean and keeps one stateless instance in a
 * lazily loaded holder class.
 */
package com.obvolin.obvolin.ui.password_reset;

import dagger.internal.Factory;

public final class PasswordResetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide().
    return provide();
  }

  public static PasswordResetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Always returns the same instance, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordResetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first loaded, on the first create() call.
     */
    private static final PasswordResetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordResetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
