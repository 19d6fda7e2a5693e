/*
 * Hands out SubtaskAddedNotificationHandler objects for Dagger, creating each through newInstance,
 * with create returning the single factory from InstanceHolder.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class SubtaskAddedNotificationHandler_Factory implements Factory<SubtaskAddedNotificationHandler> {
  @Override
  public SubtaskAddedNotificationHandler get() {
    return newInstance();
  }

  public static SubtaskAddedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubtaskAddedNotificationHandler newInstance() {
    // This can be called without the factory when a one-off handler is needed.
    return new SubtaskAddedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final SubtaskAddedNotificationHandler_Factory INSTANCE = new SubtaskAddedNotificationHandler_Factory();
  }
}
