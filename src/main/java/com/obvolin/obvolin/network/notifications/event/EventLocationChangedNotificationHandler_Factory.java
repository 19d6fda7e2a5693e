/*
 * Supplies EventLocationChangedNotificationHandler instances through Dagger's Factory interface;
 * the handler takes no constructor arguments.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventLocationChangedNotificationHandler_Factory implements Factory<EventLocationChangedNotificationHandler> {
  @Override
  public EventLocationChangedNotificationHandler get() {
    return newInstance();
  }

  public static EventLocationChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventLocationChangedNotificationHandler newInstance() {
    return new EventLocationChangedNotificationHandler();
  }

  /**
   * The JVM initialises this holder once, on first access from create, giving a single thread-safe
   * factory.
   */
  private static final class InstanceHolder {
    private static final EventLocationChangedNotificationHandler_Factory INSTANCE = new EventLocationChangedNotificationHandler_Factory();
  }
}
