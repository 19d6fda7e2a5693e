/*
 * Declares the hook the dependency graph calls to fill the injected fields of a
 * SecuritySettingsActivity.
 */
package com.obvolin.obvolin.ui.settings.security;

public interface SecuritySettingsActivity_GeneratedInjector {
  void injectSecuritySettingsActivity(SecuritySettingsActivity securitySettingsActivity);
}
