/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared
 * instance, and get() boxes the result of the static provide(), which always returns true.
 */
package com.obvolin.obvolin.ui.description.event;

import dagger.internal.Factory;

public final class EventDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventDescriptionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the single instance until create() first touches it.
     */
    private static final EventDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
