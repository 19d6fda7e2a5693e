/*
 * Declares the hook a component uses to inject a WorkspacePeopleOptionsDialog.
 */
package com.obvolin.obvolin.ui.people.workspace;

public interface WorkspacePeopleOptionsDialog_GeneratedInjector {
  void injectWorkspacePeopleOptionsDialog(WorkspacePeopleOptionsDialog workspacePeopleOptionsDialog);
}
