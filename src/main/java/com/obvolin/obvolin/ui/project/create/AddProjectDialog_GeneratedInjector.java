/*
 * Interface with one method that takes an AddProjectDialog so a component can fill its injected
 * members.
 */
package com.obvolin.obvolin.ui.project.create;

public interface AddProjectDialog_GeneratedInjector {
  void injectAddProjectDialog(
      AddProjectDialog addProjectDialog);
}
