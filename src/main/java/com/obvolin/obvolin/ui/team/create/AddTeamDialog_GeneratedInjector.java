/*
 * Declares the injection entry point used to fill in an AddTeamDialog.
 */
package com.obvolin.obvolin.ui.team.create;

public interface AddTeamDialog_GeneratedInjector {
  void injectAddTeamDialog(AddTeamDialog addTeamDialog);
}
