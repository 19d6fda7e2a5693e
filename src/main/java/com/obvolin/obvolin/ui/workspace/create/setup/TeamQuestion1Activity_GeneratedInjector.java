/*
 * Declares the component method that fills a TeamQuestion1Activity's injected fields.
 */
package com.obvolin.obvolin.ui.workspace.create.setup;

public interface TeamQuestion1Activity_GeneratedInjector {
  void injectTeamQuestion1Activity(TeamQuestion1Activity teamQuestion1Activity);
}
