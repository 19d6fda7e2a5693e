/*
 * Declares the method a component calls to inject a WorkspaceAvatarActivity.
 */
package com.obvolin.obvolin.ui.workspace.avatar;

public interface WorkspaceAvatarActivity_GeneratedInjector {
  void injectWorkspaceAvatarActivity(WorkspaceAvatarActivity workspaceAvatarActivity);
}
