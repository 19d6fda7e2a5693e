/*
 * Produces CreateTaskNotificationHandler objects for Dagger; get builds a new one through
 * newInstance and create returns one shared, field-less factory.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class CreateTaskNotificationHandler_Factory implements Factory<CreateTaskNotificationHandler> {
  @Override
  public CreateTaskNotificationHandler get() {
    return newInstance();
  }

  public static CreateTaskNotificationHandler_Factory create() {
    // Every call yields this same factory; it keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static CreateTaskNotificationHandler newInstance() {
    return new CreateTaskNotificationHandler();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when create() first loads InstanceHolder.
     */
    private static final CreateTaskNotificationHandler_Factory INSTANCE = new CreateTaskNotificationHandler_Factory();
  }
}
