/*
 * Declares the hook a Hilt component implements to inject a TeamPeopleOptionsDialog.
 */
package com.obvolin.obvolin.ui.people.team;

public interface TeamPeopleOptionsDialog_GeneratedInjector {
  void injectTeamPeopleOptionsDialog(TeamPeopleOptionsDialog teamPeopleOptionsDialog);
}
