/*
 * Builds WorkspaceParticipantTeamChangedEventNotificationHandler objects for Dagger's Factory
 * contract. The handler takes no constructor arguments, so a single stateless factory is shared by
 * all callers, and each get() returns a newly created handler.
 */
package com.obvolin.obvolin.network.notifications.workspace;

import dagger.internal.Factory;

public final class WorkspaceParticipantTeamChangedEventNotificationHandler_Factory implements Factory<WorkspaceParticipantTeamChangedEventNotificationHandler> {
  @Override
  public WorkspaceParticipantTeamChangedEventNotificationHandler get() {
    return newInstance();
  }

  public static WorkspaceParticipantTeamChangedEventNotificationHandler_Factory create() {
    // Returns the shared factory; two calls give the identical object.
    return InstanceHolder.INSTANCE;
  }

  public static WorkspaceParticipantTeamChangedEventNotificationHandler newInstance() {
    return new WorkspaceParticipantTeamChangedEventNotificationHandler();
  }

  /**
   * Lazy, once-only creation: the JVM initializes this nested class on the first read from
   * create(), so INSTANCE is built a single time even under concurrent access.
   */
  private static final class InstanceHolder {
    private static final WorkspaceParticipantTeamChangedEventNotificationHandler_Factory INSTANCE = new WorkspaceParticipantTeamChangedEventNotificationHandler_Factory();
  }
}
