/*
 * Declares the hook a Hilt component implements to inject a TeamPeopleActivity.
 */
package com.obvolin.obvolin.ui.people.team;

public interface TeamPeopleActivity_GeneratedInjector {
  void injectTeamPeopleActivity(TeamPeopleActivity teamPeopleActivity);
}
