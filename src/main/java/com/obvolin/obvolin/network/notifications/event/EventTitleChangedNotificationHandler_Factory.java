/*
 * Supplies EventTitleChangedNotificationHandler instances through Dagger's Factory interface;
 * there is nothing to inject.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventTitleChangedNotificationHandler_Factory implements Factory<EventTitleChangedNotificationHandler> {
  @Override
  public EventTitleChangedNotificationHandler get() {
    // A new handler is built on every call; only the factory from create is shared.
    return newInstance();
  }

  public static EventTitleChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventTitleChangedNotificationHandler newInstance() {
    return new EventTitleChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final EventTitleChangedNotificationHandler_Factory INSTANCE = new EventTitleChangedNotificationHandler_Factory();
  }
}
