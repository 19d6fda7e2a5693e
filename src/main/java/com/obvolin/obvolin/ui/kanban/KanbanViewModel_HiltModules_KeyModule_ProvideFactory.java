/*
 * A Dagger factory for a Boolean: both get and the static provide return
 * KanbanViewModel_HiltModules.KeyModule.provide(). create always hands out the one instance, which
 * InstanceHolder builds on first use.
 */
package com.obvolin.obvolin.ui.kanban;

import dagger.internal.Factory;

public final class KanbanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KanbanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KanbanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final KanbanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KanbanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
