/*
 * Declares the injection entry point used to fill in a RenameTeamDialog.
 */
package com.obvolin.obvolin.ui.team.rename;

public interface RenameTeamDialog_GeneratedInjector {
  void injectRenameTeamDialog(RenameTeamDialog renameTeamDialog);
}
