/*
 * Declares the component method that fills a CreateWorkspaceTeamActivity's injected fields.
 */
package com.obvolin.obvolin.ui.workspace.create.team;

public interface CreateWorkspaceTeamActivity_GeneratedInjector {
  void injectCreateWorkspaceTeamActivity(
      CreateWorkspaceTeamActivity createWorkspaceTeamActivity);
}
