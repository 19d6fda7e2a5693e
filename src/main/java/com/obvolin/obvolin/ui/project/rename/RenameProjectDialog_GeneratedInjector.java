/*
 * Interface whose single method takes a RenameProjectDialog so a component can inject its members.
 */
package com.obvolin.obvolin.ui.project.rename;

public interface RenameProjectDialog_GeneratedInjector {
  void injectRenameProjectDialog(RenameProjectDialog renameProjectDialog);
}
