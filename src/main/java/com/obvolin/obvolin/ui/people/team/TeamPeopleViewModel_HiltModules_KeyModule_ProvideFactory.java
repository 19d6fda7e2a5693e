/*
 * Exposes KeyModule.provide as a Factory<Boolean> that delegates on every call. It is shared as a
 * single instance held in a nested class.
 */
package com.obvolin.obvolin.ui.people.team;

import dagger.internal.Factory;

public final class TeamPeopleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of allocating, since the factory has no state.
   */
  public static TeamPeopleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamPeopleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is created once and only
   * when create() is first called.
   */
  private static final class InstanceHolder {
    private static final TeamPeopleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamPeopleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
