/*
 * Builds TimeblockDateChangedNotificationHandler objects for Dagger; the handler has no
 * dependencies, so get constructs it directly and create shares one factory.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class TimeblockDateChangedNotificationHandler_Factory implements Factory<TimeblockDateChangedNotificationHandler> {
  @Override
  public TimeblockDateChangedNotificationHandler get() {
    return newInstance();
  }

  public static TimeblockDateChangedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeblockDateChangedNotificationHandler newInstance() {
    return new TimeblockDateChangedNotificationHandler();
  }

  private static final class InstanceHolder {
    /**
     * Initialized by the JVM once, the first time create() touches InstanceHolder.
     */
    private static final TimeblockDateChangedNotificationHandler_Factory INSTANCE = new TimeblockDateChangedNotificationHandler_Factory();
  }
}
