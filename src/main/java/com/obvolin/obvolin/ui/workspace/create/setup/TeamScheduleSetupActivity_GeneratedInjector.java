/*
 * Declares the component method that fills a TeamScheduleSetupActivity's injected fields.
 */
package com.obvolin.obvolin.ui.workspace.create.setup;

public interface TeamScheduleSetupActivity_GeneratedInjector {
  void injectTeamScheduleSetupActivity(TeamScheduleSetupActivity teamScheduleSetupActivity);
}
