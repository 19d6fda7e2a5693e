/*
 * Lets Dagger obtain WorkspaceParticipantInvitedEventNotificationHandler objects through the
 * Factory interface. With no dependencies to hold, one shared factory is reused, and every get()
 * constructs a fresh handler via newInstance().
 */
package com.obvolin.obvolin.network.notifications.workspace;

import dagger.internal.Factory;

public final class WorkspaceParticipantInvitedEventNotificationHandler_Factory implements Factory<WorkspaceParticipantInvitedEventNotificationHandler> {
  @Override
  public WorkspaceParticipantInvitedEventNotificationHandler get() {
    return newInstance();
  }

  public static WorkspaceParticipantInvitedEventNotificationHandler_Factory create() {
    // No new allocation here; the same factory is handed back on every call.
    return InstanceHolder.INSTANCE;
  }

  public static WorkspaceParticipantInvitedEventNotificationHandler newInstance() {
    return new WorkspaceParticipantInvitedEventNotificationHandler();
  }

  /**
   * INSTANCE is created on first access through create() and never again, relying on the JVM's
   * one-time class initialization.
   */
  private static final class InstanceHolder {
    private static final WorkspaceParticipantInvitedEventNotificationHandler_Factory INSTANCE = new WorkspaceParticipantInvitedEventNotificationHandler_Factory();
  }
}
