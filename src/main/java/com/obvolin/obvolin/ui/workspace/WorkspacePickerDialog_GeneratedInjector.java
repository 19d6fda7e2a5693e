/*
 * Declares the method a component calls to inject a WorkspacePickerDialog.
 */
package com.obvolin.obvolin.ui.workspace;

public interface WorkspacePickerDialog_GeneratedInjector {
  void injectWorkspacePickerDialog(WorkspacePickerDialog workspacePickerDialog);
}
