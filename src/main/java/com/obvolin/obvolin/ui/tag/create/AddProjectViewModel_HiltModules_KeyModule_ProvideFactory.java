/*
 * Wraps KeyModule.provide as a Factory of Boolean, so get boxes the marker value returned there.
 */
package com.obvolin.obvolin.ui.tag.create;

import dagger.internal.Factory;

public final class AddProjectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddProjectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddProjectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays building the single shared instance until create first runs. It
   * relies on Java class initialization to create that instance only once across threads.
   */
  private static final class InstanceHolder {
    private static final AddProjectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProjectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
