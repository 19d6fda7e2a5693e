/*
 * Creates ProjectParticipantInviteAcceptedNotificationHandler objects on request from Dagger, with
 * one field-less factory object shared through a holder class.
 */
package com.obvolin.obvolin.network.notifications.project;

import dagger.internal.Factory;

public final class ProjectParticipantInviteAcceptedNotificationHandler_Factory implements Factory<ProjectParticipantInviteAcceptedNotificationHandler> {
  @Override
  public ProjectParticipantInviteAcceptedNotificationHandler get() {
    // Returns a new handler per call, since newInstance invokes the constructor each time.
    return newInstance();
  }

  public static ProjectParticipantInviteAcceptedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectParticipantInviteAcceptedNotificationHandler newInstance() {
    return new ProjectParticipantInviteAcceptedNotificationHandler();
  }

  /**
   * The nested holder defers building INSTANCE until create() first reads it, and class
   * initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final ProjectParticipantInviteAcceptedNotificationHandler_Factory INSTANCE = new ProjectParticipantInviteAcceptedNotificationHandler_Factory();
  }
}
