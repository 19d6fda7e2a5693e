/*
 * Builds ProjectChangeOwnerNotificationHandler objects for Dagger: get delegates to newInstance,
 * which calls the no-argument constructor, and create hands out one shared factory.
 */
package com.obvolin.obvolin.network.notifications.project;

import dagger.internal.Factory;

public final class ProjectChangeOwnerNotificationHandler_Factory implements Factory<ProjectChangeOwnerNotificationHandler> {
  @Override
  public ProjectChangeOwnerNotificationHandler get() {
    return newInstance();
  }

  public static ProjectChangeOwnerNotificationHandler_Factory create() {
    // Every call returns the same factory object, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static ProjectChangeOwnerNotificationHandler newInstance() {
    return new ProjectChangeOwnerNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final ProjectChangeOwnerNotificationHandler_Factory INSTANCE = new ProjectChangeOwnerNotificationHandler_Factory();
  }
}
