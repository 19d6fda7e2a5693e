/*
 * Supplies EventDescriptionChangedNotificationHandler instances through Dagger's Factory
 * interface, with no dependencies to inject.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventDescriptionChangedNotificationHandler_Factory implements Factory<EventDescriptionChangedNotificationHandler> {
  @Override
  public EventDescriptionChangedNotificationHandler get() {
    // Each call returns a separate handler, even though the factory itself is shared through
    // create.
    return newInstance();
  }

  public static EventDescriptionChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventDescriptionChangedNotificationHandler newInstance() {
    return new EventDescriptionChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final EventDescriptionChangedNotificationHandler_Factory INSTANCE = new EventDescriptionChangedNotificationHandler_Factory();
  }
}
