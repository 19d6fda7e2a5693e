/*
 * Produces ProjectParticipantDeletedNotificationHandler objects for Dagger; get routes through
 * newInstance to the no-argument constructor, and create returns a single lazily built factory.
 */
package com.obvolin.obvolin.network.notifications.project;

import dagger.internal.Factory;

public final class ProjectParticipantDeletedNotificationHandler_Factory implements Factory<ProjectParticipantDeletedNotificationHandler> {
  @Override
  public ProjectParticipantDeletedNotificationHandler get() {
    return newInstance();
  }

  public static ProjectParticipantDeletedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectParticipantDeletedNotificationHandler newInstance() {
    // Code that bypasses the factory can call this directly to get an unshared handler.
    return new ProjectParticipantDeletedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final ProjectParticipantDeletedNotificationHandler_Factory INSTANCE = new ProjectParticipantDeletedNotificationHandler_Factory();
  }
}
