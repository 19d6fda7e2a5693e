/*
 * Declares the hook a component uses to inject a TeamChangeDialog.
 */
package com.obvolin.obvolin.ui.people.workspace;

public interface TeamChangeDialog_GeneratedInjector {
  void injectTeamChangeDialog(TeamChangeDialog teamChangeDialog);
}
