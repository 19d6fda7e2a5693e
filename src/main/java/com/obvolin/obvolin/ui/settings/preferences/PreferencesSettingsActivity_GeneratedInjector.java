/*
 * The activity component implements this, and inject casts to it to fill the activity.
 */
package com.obvolin.obvolin.ui.settings.preferences;

public interface PreferencesSettingsActivity_GeneratedInjector {
  void injectPreferencesSettingsActivity(PreferencesSettingsActivity preferencesSettingsActivity);
}
