/*
 * Supplies DeleteEventNotificationHandler instances through Dagger's Factory interface, with no
 * dependencies to inject.
 */
package com.obvolin.obvolin.network.notifications.event;

import dagger.internal.Factory;

public final class DeleteEventNotificationHandler_Factory implements Factory<DeleteEventNotificationHandler> {
  @Override
  public DeleteEventNotificationHandler get() {
    return newInstance();
  }

  public static DeleteEventNotificationHandler_Factory create() {
    // Returns one shared factory, which is enough because the factory has no fields; get still
    // builds a new handler each time.
    return InstanceHolder.INSTANCE;
  }

  public static DeleteEventNotificationHandler newInstance() {
    return new DeleteEventNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final DeleteEventNotificationHandler_Factory INSTANCE = new DeleteEventNotificationHandler_Factory();
  }
}
