/*
 * Supplies KeyModule's true key-set entry as a Dagger factory. get boxes the result of provide,
 * which forwards to KeyModule.provide.
 */
package com.obvolin.obvolin.ui.people.workspace;

import dagger.internal.Factory;

public final class WorkspacePeopleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WorkspacePeopleViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WorkspacePeopleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory is stateless, so one shared instance is created lazily when create first touches
     * InstanceHolder.
     */
    private static final WorkspacePeopleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkspacePeopleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
