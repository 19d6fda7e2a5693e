/*
 * Supplies EventDateChangedNotificationHandler instances through Dagger's Factory interface,
 * needing no injected dependencies.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventDateChangedNotificationHandler_Factory implements Factory<EventDateChangedNotificationHandler> {
  @Override
  public EventDateChangedNotificationHandler get() {
    return newInstance();
  }

  public static EventDateChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDateChangedNotificationHandler newInstance() {
    return new EventDateChangedNotificationHandler();
  }

  /**
   * Lazy holder: the single factory is built, thread-safely, only when the JVM first initialises
   * this class from create.
   */
  private static final class InstanceHolder {
    private static final EventDateChangedNotificationHandler_Factory INSTANCE = new EventDateChangedNotificationHandler_Factory();
  }
}
