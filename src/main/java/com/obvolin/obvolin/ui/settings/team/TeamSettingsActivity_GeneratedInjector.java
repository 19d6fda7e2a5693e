/*
 * Declares the hook the dependency graph calls to fill the injected fields of a
 * TeamSettingsActivity.
 */
package com.obvolin.obvolin.ui.settings.team;

public interface TeamSettingsActivity_GeneratedInjector {
  void injectTeamSettingsActivity(TeamSettingsActivity teamSettingsActivity);
}
