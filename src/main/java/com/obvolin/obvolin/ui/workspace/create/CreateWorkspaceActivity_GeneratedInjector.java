/*
 * Declares the method a component calls to inject a CreateWorkspaceActivity.
 */
package com.obvolin.obvolin.ui.workspace.create;

public interface CreateWorkspaceActivity_GeneratedInjector {
  void injectCreateWorkspaceActivity(CreateWorkspaceActivity createWorkspaceActivity);
}
