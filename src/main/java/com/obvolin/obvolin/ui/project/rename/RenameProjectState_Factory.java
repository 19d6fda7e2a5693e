/*
 * Creates a new RenameProjectState with its no-argument constructor on every get(). create()
 * returns one shared factory held in a lazily initialised holder class.
 */
package com.obvolin.obvolin.ui.project.rename;

import dagger.internal.Factory;

public final class RenameProjectState_Factory implements Factory<RenameProjectState> {
  @Override
  public RenameProjectState get() {
    return newInstance();
  }

  public static RenameProjectState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RenameProjectState newInstance() {
    return new RenameProjectState();
  }

  private static final class InstanceHolder {
    private static final RenameProjectState_Factory INSTANCE = new RenameProjectState_Factory();
  }
}
