/*
 * Supplies CreateEventNotificationHandler instances through Dagger's Factory interface, with no
 * dependencies to inject.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class CreateEventNotificationHandler_Factory implements Factory<CreateEventNotificationHandler> {
  @Override
  public CreateEventNotificationHandler get() {
    return newInstance();
  }

  public static CreateEventNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreateEventNotificationHandler newInstance() {
    return new CreateEventNotificationHandler();
  }

  /**
   * The JVM initialises this holder class lazily and thread-safely, so one shared factory is
   * created on the first create call.
   */
  private static final class InstanceHolder {
    private static final CreateEventNotificationHandler_Factory INSTANCE = new CreateEventNotificationHandler_Factory();
  }
}
