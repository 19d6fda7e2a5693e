/*
 * Supplies EventParticipantChangedNotificationHandler instances through Dagger's Factory
 * interface; the handler needs no constructor arguments.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class EventParticipantChangedNotificationHandler_Factory implements Factory<EventParticipantChangedNotificationHandler> {
  @Override
  public EventParticipantChangedNotificationHandler get() {
    return newInstance();
  }

  public static EventParticipantChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventParticipantChangedNotificationHandler newInstance() {
    // Static and argument-free, so callers can build a handler without going through a factory at
    // all.
    return new EventParticipantChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final EventParticipantChangedNotificationHandler_Factory INSTANCE = new EventParticipantChangedNotificationHandler_Factory();
  }
}
