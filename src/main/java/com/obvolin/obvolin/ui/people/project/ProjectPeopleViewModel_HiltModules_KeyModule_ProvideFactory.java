/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean and keeps one stateless instance in a
 * lazily loaded holder class.
 */
package com.obvolin.obvolin.ui.people.project;

import dagger.internal.Factory;

public final class ProjectPeopleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide().
    return provide();
  }

  public static ProjectPeopleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance, since the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProjectPeopleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created only when InstanceHolder is first loaded, on the first create() call.
     */
    private static final ProjectPeopleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProjectPeopleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
