/*
 * Supplies EventReminderNotificationHandler instances through Dagger's Factory interface, with no
 * dependencies to inject.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventReminderNotificationHandler_Factory implements Factory<EventReminderNotificationHandler> {
  @Override
  public EventReminderNotificationHandler get() {
    return newInstance();
  }

  public static EventReminderNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventReminderNotificationHandler newInstance() {
    return new EventReminderNotificationHandler();
  }

  /**
   * Holder pattern: the JVM builds the shared factory lazily and thread-safely on first use.
   */
  private static final class InstanceHolder {
    private static final EventReminderNotificationHandler_Factory INSTANCE = new EventReminderNotificationHandler_Factory();
  }
}
