/*
 * Supplies the Boolean from KeyModule.provide to Dagger through one shared factory instance, held
 * in InstanceHolder so it is created on first use of create().
 */
package com.obvolin.obvolin.ui.workspace.create.team;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class CreateWorkspaceTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateWorkspaceTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateWorkspaceTeamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM initializes this field once, thread-safely, when InstanceHolder
     * is first accessed.
     */
    private static final CreateWorkspaceTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateWorkspaceTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
