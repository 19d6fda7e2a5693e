/*
 * Supplies TaskDescriptionChangedNotificationHandler objects through Dagger's Factory interface,
 * delegating construction to newInstance and sharing one factory from a lazily initialized holder.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TaskDescriptionChangedNotificationHandler_Factory implements Factory<TaskDescriptionChangedNotificationHandler> {
  @Override
  public TaskDescriptionChangedNotificationHandler get() {
    // Each call yields a distinct handler object.
    return newInstance();
  }

  public static TaskDescriptionChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskDescriptionChangedNotificationHandler newInstance() {
    return new TaskDescriptionChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first reads it.
     */
    private static final TaskDescriptionChangedNotificationHandler_Factory INSTANCE = new TaskDescriptionChangedNotificationHandler_Factory();
  }
}
