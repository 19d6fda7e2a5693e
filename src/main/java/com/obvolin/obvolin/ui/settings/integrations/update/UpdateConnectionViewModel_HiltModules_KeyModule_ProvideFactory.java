/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. The single shared instance is made
 * lazily in InstanceHolder on the first create() call, and get() boxes the true result.
 */
package com.obvolin.obvolin.ui.settings.integrations.update;

import dagger.internal.Factory;

public final class UpdateConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateConnectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateConnectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when create() first touches it, which gives lazy,
   * thread-safe creation of one instance.
   */
  private static final class InstanceHolder {
    private static final UpdateConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
