/*
 * Supplies AddTaskState objects through the Factory interface. The factory itself is one shared
 * instance, but each get() builds a new AddTaskState.
 */
package com.obvolin.obvolin.ui.task;

import dagger.internal.Factory;

public final class AddTaskState_Factory implements Factory<AddTaskState> {
  @Override
  public AddTaskState get() {
    return newInstance();
  }

  public static AddTaskState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddTaskState newInstance() {
    return new AddTaskState();
  }

  /**
   * The holder class delays building INSTANCE until create() first reads it, and JVM class
   * initialization ensures that happens only once.
   */
  private static final class InstanceHolder {
    private static final AddTaskState_Factory INSTANCE = new AddTaskState_Factory();
  }
}
