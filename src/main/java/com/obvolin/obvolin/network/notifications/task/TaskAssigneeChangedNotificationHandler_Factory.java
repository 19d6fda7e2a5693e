/*
 * Builds TaskAssigneeChangedNotificationHandler objects for Dagger; with no constructor arguments
 * the factory has no fields, so create shares one instance while get makes a new handler per call.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TaskAssigneeChangedNotificationHandler_Factory implements Factory<TaskAssigneeChangedNotificationHandler> {
  @Override
  public TaskAssigneeChangedNotificationHandler get() {
    return newInstance();
  }

  public static TaskAssigneeChangedNotificationHandler_Factory create() {
    // Returns the same object on every call.
    return InstanceHolder.INSTANCE;
  }

  public static TaskAssigneeChangedNotificationHandler newInstance() {
    return new TaskAssigneeChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final TaskAssigneeChangedNotificationHandler_Factory INSTANCE = new TaskAssigneeChangedNotificationHandler_Factory();
  }
}
