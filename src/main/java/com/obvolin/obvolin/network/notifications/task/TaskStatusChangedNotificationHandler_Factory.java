/*
 * Hands Dagger TaskStatusChangedNotificationHandler objects, one new handler per get call, with
 * the field-less factory itself shared through create.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TaskStatusChangedNotificationHandler_Factory implements Factory<TaskStatusChangedNotificationHandler> {
  @Override
  public TaskStatusChangedNotificationHandler get() {
    return newInstance();
  }

  public static TaskStatusChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskStatusChangedNotificationHandler newInstance() {
    // Nothing is injected, since the constructor takes no arguments.
    return new TaskStatusChangedNotificationHandler();
  }

  /**
   * Because of this lazy holder, INSTANCE exists only after create() is first called.
   */
  private static final class InstanceHolder {
    private static final TaskStatusChangedNotificationHandler_Factory INSTANCE = new TaskStatusChangedNotificationHandler_Factory();
  }
}
