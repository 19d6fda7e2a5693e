/*
 * Supplies the key-set entry for IntegrationsViewModel as a Factory<Boolean>. get boxes the result
 * of provide, which delegates to KeyModule.provide and so returns true. create hands back one
 * shared instance from a nested holder class.
 */
package com.obvolin.obvolin.ui.settings.integrations;

import dagger.internal.Factory;

public final class IntegrationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntegrationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntegrationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: Java runs this class initialiser once, lazily and thread-safely, when INSTANCE
   * is first read.
   */
  private static final class InstanceHolder {
    private static final IntegrationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegrationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
