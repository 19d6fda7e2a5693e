/*
 * Declares the hook a component uses to inject a WorkspacePeopleActivity.
 */
package com.obvolin.obvolin.ui.people.workspace;

public interface WorkspacePeopleActivity_GeneratedInjector {
  void injectWorkspacePeopleActivity(WorkspacePeopleActivity workspacePeopleActivity);
}
