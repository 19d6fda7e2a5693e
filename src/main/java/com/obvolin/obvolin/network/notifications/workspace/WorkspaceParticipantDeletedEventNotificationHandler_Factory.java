/*
 * Supplies WorkspaceParticipantDeletedEventNotificationHandler objects to Dagger through its
 * Factory interface. The handler's constructor takes no arguments, so one shared factory object
 * serves every caller, and each get() call builds a new handler.
 */
package com.obvolin.obvolin.network.notifications.workspace;

import dagger.internal.Factory;

public final class WorkspaceParticipantDeletedEventNotificationHandler_Factory implements Factory<WorkspaceParticipantDeletedEventNotificationHandler> {
  @Override
  public WorkspaceParticipantDeletedEventNotificationHandler get() {
    return newInstance();
  }

  public static WorkspaceParticipantDeletedEventNotificationHandler_Factory create() {
    // Always returns the single shared factory rather than allocating a new one, because this
    // factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static WorkspaceParticipantDeletedEventNotificationHandler newInstance() {
    return new WorkspaceParticipantDeletedEventNotificationHandler();
  }

  /**
   * Holder idiom: the JVM initializes this class once, on first access from create(), so INSTANCE
   * is built lazily and exactly once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final WorkspaceParticipantDeletedEventNotificationHandler_Factory INSTANCE = new WorkspaceParticipantDeletedEventNotificationHandler_Factory();
  }
}
