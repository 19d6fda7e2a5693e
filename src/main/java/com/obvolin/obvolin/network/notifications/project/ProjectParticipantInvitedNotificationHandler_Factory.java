/*
 * Supplies ProjectParticipantInvitedNotificationHandler objects for Dagger through get, which
 * defers to newInstance; create returns one shared factory held in a nested class.
 */
package com.obvolin.obvolin.network.notifications.project;

import dagger.internal.Factory;

public final class ProjectParticipantInvitedNotificationHandler_Factory implements Factory<ProjectParticipantInvitedNotificationHandler> {
  @Override
  public ProjectParticipantInvitedNotificationHandler get() {
    return newInstance();
  }

  public static ProjectParticipantInvitedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectParticipantInvitedNotificationHandler newInstance() {
    // No arguments are passed, so this factory injects nothing into the handler.
    return new ProjectParticipantInvitedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final ProjectParticipantInvitedNotificationHandler_Factory INSTANCE = new ProjectParticipantInvitedNotificationHandler_Factory();
  }
}
