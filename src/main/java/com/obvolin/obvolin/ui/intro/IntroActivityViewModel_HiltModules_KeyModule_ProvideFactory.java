/*
 * Supplies the boolean that marks IntroActivityViewModel in Hilt's key set, delegating to
 * KeyModule.provide. create returns one shared instance from a nested holder class, which the JVM
 * initializes on first access.
 */
package com.obvolin.obvolin.ui.intro;

import dagger.internal.Factory;

public final class IntroActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntroActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntroActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IntroActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntroActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
