/*
 * Supplies new AddTeamState objects for Dagger. One shared factory instance is used, but each get
 * call builds a new state.
 */
package com.obvolin.obvolin.ui.team.create;

import dagger.internal.Factory;

public final class AddTeamState_Factory implements Factory<AddTeamState> {
  @Override
  public AddTeamState get() {
    return newInstance();
  }

  public static AddTeamState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddTeamState newInstance() {
    return new AddTeamState();
  }

  /**
   * The holder class creates the shared factory lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final AddTeamState_Factory INSTANCE = new AddTeamState_Factory();
  }
}
