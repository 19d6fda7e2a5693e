/*
 * Supplies new RenameTeamState objects for Dagger through one shared factory instance, and each
 * get call constructs a fresh state.
 */
package com.obvolin.obvolin.ui.team.rename;

import dagger.internal.Factory;

public final class RenameTeamState_Factory implements Factory<RenameTeamState> {
  @Override
  public RenameTeamState get() {
    return newInstance();
  }

  public static RenameTeamState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenameTeamState newInstance() {
    return new RenameTeamState();
  }

  /**
   * The holder class defers creating the shared factory until create first runs.
   */
  private static final class InstanceHolder {
    private static final RenameTeamState_Factory INSTANCE = new RenameTeamState_Factory();
  }
}
