/*
 * Creates FileAddedNotificationHandler objects for Dagger; the handler needs no dependencies, so
 * the factory holds none and one copy is reused.
 */
package com.obvolin.obvolin.network.notifications.task;

import dagger.internal.Factory;

public final class FileAddedNotificationHandler_Factory implements Factory<FileAddedNotificationHandler> {
  @Override
  public FileAddedNotificationHandler get() {
    // Returns a new handler every call; nothing is cached.
    return newInstance();
  }

  public static FileAddedNotificationHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileAddedNotificationHandler newInstance() {
    return new FileAddedNotificationHandler();
  }

  private static final class InstanceHolder {
    private static final FileAddedNotificationHandler_Factory INSTANCE = new FileAddedNotificationHandler_Factory();
  }
}
