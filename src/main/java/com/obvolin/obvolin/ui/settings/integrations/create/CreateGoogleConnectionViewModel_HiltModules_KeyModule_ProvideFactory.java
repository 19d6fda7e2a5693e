/*
 * Provides the CreateGoogleConnectionViewModel key-set entry as a Factory<Boolean>. get boxes
 * provide(), which returns KeyModule.provide's constant true. create always returns the single
 * instance kept in the nested holder.
 */
package com.obvolin.obvolin.ui.settings.integrations.create;

import dagger.internal.Factory;

public final class CreateGoogleConnectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateGoogleConnectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateGoogleConnectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initialises this holder once, thread-safely, on first access from create, so INSTANCE is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final CreateGoogleConnectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateGoogleConnectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
