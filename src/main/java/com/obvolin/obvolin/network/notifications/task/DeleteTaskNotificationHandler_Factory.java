/*
 * Supplies DeleteTaskNotificationHandler objects to Dagger: each get call makes a fresh handler
 * via the no-argument constructor, while create shares one factory.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class DeleteTaskNotificationHandler_Factory implements Factory<DeleteTaskNotificationHandler> {
  @Override
  public DeleteTaskNotificationHandler get() {
    return newInstance();
  }

  public static DeleteTaskNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeleteTaskNotificationHandler newInstance() {
    return new DeleteTaskNotificationHandler();
  }

  /**
   * The holder class makes INSTANCE get built lazily, the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final DeleteTaskNotificationHandler_Factory INSTANCE = new DeleteTaskNotificationHandler_Factory();
  }
}
