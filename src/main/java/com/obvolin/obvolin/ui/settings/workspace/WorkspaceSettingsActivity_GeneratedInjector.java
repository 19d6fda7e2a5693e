/*
 * Declares the hook the dependency graph calls to fill the injected fields of a
 * WorkspaceSettingsActivity.
 */
package com.obvolin.obvolin.ui.settings.workspace;

public interface WorkspaceSettingsActivity_GeneratedInjector {
  void injectWorkspaceSettingsActivity(WorkspaceSettingsActivity workspaceSettingsActivity);
}
