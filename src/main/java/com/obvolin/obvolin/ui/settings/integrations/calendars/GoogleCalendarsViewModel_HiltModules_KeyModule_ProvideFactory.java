/*
 * Exposes the GoogleCalendarsViewModel key-set entry as a Factory<Boolean>. get boxes provide(),
 * which forwards to KeyModule.provide and returns true. create returns one shared instance that is
 * built the first time the holder class is touched.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars;

import dagger.internal.Factory;

public final class GoogleCalendarsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GoogleCalendarsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoogleCalendarsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this nested class once, on first use, so INSTANCE needs no locking.
   */
  private static final class InstanceHolder {
    private static final GoogleCalendarsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleCalendarsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
