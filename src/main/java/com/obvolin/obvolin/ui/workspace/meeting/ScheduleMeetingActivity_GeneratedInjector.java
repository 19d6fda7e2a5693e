/*
 * Declares the component method that fills a ScheduleMeetingActivity's injected fields.
 */
package com.obvolin.obvolin.ui.workspace.meeting;

public interface ScheduleMeetingActivity_GeneratedInjector {
  void injectScheduleMeetingActivity(ScheduleMeetingActivity scheduleMeetingActivity);
}
