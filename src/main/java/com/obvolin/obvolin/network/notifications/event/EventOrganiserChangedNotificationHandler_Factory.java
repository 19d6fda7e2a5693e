/*
 * Supplies EventOrganiserChangedNotificationHandler instances through Dagger's Factory interface,
 * with no dependencies to inject.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventOrganiserChangedNotificationHandler_Factory implements Factory<EventOrganiserChangedNotificationHandler> {
  @Override
  public EventOrganiserChangedNotificationHandler get() {
    return newInstance();
  }

  public static EventOrganiserChangedNotificationHandler_Factory create() {
    // Hands back the same stateless factory every time, so repeated create calls allocate nothing
    // new.
    return InstanceHolder.INSTANCE;
  }

  public static EventOrganiserChangedNotificationHandler newInstance() {
    return new EventOrganiserChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final EventOrganiserChangedNotificationHandler_Factory INSTANCE = new EventOrganiserChangedNotificationHandler_Factory();
  }
}
