/*
 * Produces TaskEndDateChangedNotificationHandler objects for Dagger, calling the no-argument
 * constructor on every get and returning one shared factory from create.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TaskEndDateChangedNotificationHandler_Factory implements Factory<TaskEndDateChangedNotificationHandler> {
  @Override
  public TaskEndDateChangedNotificationHandler get() {
    return newInstance();
  }

  /**
   * The factory keeps no fields, so handing out a single copy affects no handler.
   */
  public static TaskEndDateChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskEndDateChangedNotificationHandler newInstance() {
    return new TaskEndDateChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final TaskEndDateChangedNotificationHandler_Factory INSTANCE = new TaskEndDateChangedNotificationHandler_Factory();
  }
}
