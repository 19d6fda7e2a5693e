/*
 * Provides WorkspaceParticipantInviteDeclinedEventNotificationHandler instances through Dagger's
 * Factory contract. The handler is built with its no-argument constructor, so the factory carries
 * no fields; one shared copy is used, and each get() yields a distinct handler.
 */
package com.obvolin.obvolin.network.notifications.workspace;

import dagger.internal.Factory;

public final class WorkspaceParticipantInviteDeclinedEventNotificationHandler_Factory implements Factory<WorkspaceParticipantInviteDeclinedEventNotificationHandler> {
  @Override
  public WorkspaceParticipantInviteDeclinedEventNotificationHandler get() {
    // Delegates to newInstance(), so both paths produce the handler the same way.
    return newInstance();
  }

  public static WorkspaceParticipantInviteDeclinedEventNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkspaceParticipantInviteDeclinedEventNotificationHandler newInstance() {
    return new WorkspaceParticipantInviteDeclinedEventNotificationHandler();
  }

  /**
   * Loaded only when create() first reads INSTANCE; class initialization guarantees one factory is
   * built even if several threads call create() at once.
   */
  private static final class InstanceHolder {
    private static final WorkspaceParticipantInviteDeclinedEventNotificationHandler_Factory INSTANCE = new WorkspaceParticipantInviteDeclinedEventNotificationHandler_Factory();
  }
}
