/*
 * Declares the component method that fills a TeamQuestion2Activity's injected fields.
 */
package com.obvolin.obvolin.ui.workspace.create.setup;

public interface TeamQuestion2Activity_GeneratedInjector {
  void injectTeamQuestion2Activity(TeamQuestion2Activity teamQuestion2Activity);
}
