/*
 * Hands Dagger a Factory for WorkspaceParticipantInviteAcceptedEventNotificationHandler. Since the
 * handler needs no constructor arguments, a single stateless factory instance is shared, and every
 * get() returns a newly constructed handler.
 */
package com.obvolin.obvolin.network.notifications.workspace;

import dagger.internal.Factory;

public final class WorkspaceParticipantInviteAcceptedEventNotificationHandler_Factory implements Factory<WorkspaceParticipantInviteAcceptedEventNotificationHandler> {
  @Override
  public WorkspaceParticipantInviteAcceptedEventNotificationHandler get() {
    return newInstance();
  }

  public static WorkspaceParticipantInviteAcceptedEventNotificationHandler_Factory create() {
    // Repeated calls return the same factory object, since there is nothing per-instance to keep.
    return InstanceHolder.INSTANCE;
  }

  public static WorkspaceParticipantInviteAcceptedEventNotificationHandler newInstance() {
    return new WorkspaceParticipantInviteAcceptedEventNotificationHandler();
  }

  /**
   * JVM class initialization runs once, on first use from create(), so INSTANCE is created lazily
   * and only once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final WorkspaceParticipantInviteAcceptedEventNotificationHandler_Factory INSTANCE = new WorkspaceParticipantInviteAcceptedEventNotificationHandler_Factory();
  }
}
