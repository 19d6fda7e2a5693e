/*
 * Creates TaskStartDateChangedNotificationHandler objects on demand for Dagger; get and
 * newInstance both end in a fresh constructor call, and create returns one factory kept in a
 * nested holder.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TaskStartDateChangedNotificationHandler_Factory implements Factory<TaskStartDateChangedNotificationHandler> {
  @Override
  public TaskStartDateChangedNotificationHandler get() {
    return newInstance();
  }

  public static TaskStartDateChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskStartDateChangedNotificationHandler newInstance() {
    return new TaskStartDateChangedNotificationHandler();
  }

  /**
   * The holder is loaded on first use, so INSTANCE is made once and only when needed.
   */
  private static final class InstanceHolder {
    private static final TaskStartDateChangedNotificationHandler_Factory INSTANCE = new TaskStartDateChangedNotificationHandler_Factory();
  }
}
