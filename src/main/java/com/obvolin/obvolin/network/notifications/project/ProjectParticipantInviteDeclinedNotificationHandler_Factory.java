/*
 * Hands Dagger ProjectParticipantInviteDeclinedNotificationHandler objects; the factory needs no
 * dependencies, so one shared instance serves every create() call while get makes a new handler
 * each time.
 */
package com.obvolin.obvolin.network.notifications.project;

import dagger.internal.Factory;

public final class ProjectParticipantInviteDeclinedNotificationHandler_Factory implements Factory<ProjectParticipantInviteDeclinedNotificationHandler> {
  @Override
  public ProjectParticipantInviteDeclinedNotificationHandler get() {
    return newInstance();
  }

  public static ProjectParticipantInviteDeclinedNotificationHandler_Factory create() {
    // The same INSTANCE is returned on every call, built once when InstanceHolder initializes.
    return InstanceHolder.INSTANCE;
  }

  public static ProjectParticipantInviteDeclinedNotificationHandler newInstance() {
    return new ProjectParticipantInviteDeclinedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final ProjectParticipantInviteDeclinedNotificationHandler_Factory INSTANCE = new ProjectParticipantInviteDeclinedNotificationHandler_Factory();
  }
}
