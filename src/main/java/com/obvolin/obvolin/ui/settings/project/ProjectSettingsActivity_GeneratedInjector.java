/*
 * The activity component implements this; inject casts to it to fill the activity.
 */
package com.obvolin.obvolin.ui.settings.project;

public interface ProjectSettingsActivity_GeneratedInjector {
  void injectProjectSettingsActivity(ProjectSettingsActivity projectSettingsActivity);
}
