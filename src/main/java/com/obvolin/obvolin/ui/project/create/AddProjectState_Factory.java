/*
 * Returns a new AddProjectState from its no-argument constructor on every get(). create() always
 * hands back one shared factory.
 */
package com.obvolin.obvolin.ui.project.create;

import dagger.internal.Factory;

public final class AddProjectState_Factory implements Factory<AddProjectState> {
  @Override
  public AddProjectState get() {
    return newInstance();
  }

  public static AddProjectState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddProjectState newInstance() {
    return new AddProjectState();
  }

  /**
   * The holder class builds that single factory on first use of create(), and class initialisation
   * guarantees only one is made.
   */
  private static final class InstanceHolder {
    private static final AddProjectState_Factory INSTANCE = new AddProjectState_Factory();
  }
}
