/*
 * Interface with one method that takes a ProfileSettingsActivity so a component can inject its
 * members.
 */
package com.obvolin.obvolin.ui.settings;

public interface ProfileSettingsActivity_GeneratedInjector {
  void injectProfileSettingsActivity(ProfileSettingsActivity profileSettingsActivity);
}
