/*
 * Supplies ProjectParticipantAddedNotificationHandler objects through Dagger's Factory interface;
 * the handler constructor takes no arguments, so the factory holds no providers.
 */
package com.obvolin.obvolin.network.notifications.project;

import dagger.internal.Factory;

public final class ProjectParticipantAddedNotificationHandler_Factory implements Factory<ProjectParticipantAddedNotificationHandler> {
  @Override
  public ProjectParticipantAddedNotificationHandler get() {
    // Each call builds a fresh handler; this factory caches nothing.
    return newInstance();
  }

  public static ProjectParticipantAddedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectParticipantAddedNotificationHandler newInstance() {
    return new ProjectParticipantAddedNotificationHandler();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this the first time InstanceHolder is touched, which happens on the first
     * create() call.
     */
    private static final ProjectParticipantAddedNotificationHandler_Factory INSTANCE = new ProjectParticipantAddedNotificationHandler_Factory();
  }
}
