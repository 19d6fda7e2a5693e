/*
 * Declares the hook the dependency graph calls to fill the injected fields of a
 * UserDetailsSettingsActivity.
 */
package com.obvolin.obvolin.ui.settings.user;

public interface UserDetailsSettingsActivity_GeneratedInjector {
  void injectUserDetailsSettingsActivity(UserDetailsSettingsActivity userDetailsSettingsActivity);
}
