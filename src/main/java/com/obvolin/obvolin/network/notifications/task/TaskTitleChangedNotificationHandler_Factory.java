/*
 * Supplies TaskTitleChangedNotificationHandler objects for Dagger: get delegates to newInstance,
 * and create returns a single factory built on first use.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TaskTitleChangedNotificationHandler_Factory implements Factory<TaskTitleChangedNotificationHandler> {
  @Override
  public TaskTitleChangedNotificationHandler get() {
    // There is no caching here; every call builds a new handler.
    return newInstance();
  }

  public static TaskTitleChangedNotificationHandler_Factory create() {
    // Always returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static TaskTitleChangedNotificationHandler newInstance() {
    return new TaskTitleChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final TaskTitleChangedNotificationHandler_Factory INSTANCE = new TaskTitleChangedNotificationHandler_Factory();
  }
}
