/*
 * Provides SubtaskDeletedNotificationHandler objects to Dagger; get calls the no-argument
 * constructor anew each time and create reuses one factory.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class SubtaskDeletedNotificationHandler_Factory implements Factory<SubtaskDeletedNotificationHandler> {
  @Override
  public SubtaskDeletedNotificationHandler get() {
    return newInstance();
  }

  public static SubtaskDeletedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubtaskDeletedNotificationHandler newInstance() {
    return new SubtaskDeletedNotificationHandler();
  }

  /**
   * The JVM runs this initializer once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final SubtaskDeletedNotificationHandler_Factory INSTANCE = new SubtaskDeletedNotificationHandler_Factory();
  }
}
