/*
 * Interface with one method that takes an InitialSetupSettingsActivity so a component can inject
 * its members.
 */
package com.obvolin.obvolin.ui.settings.initial_setup;

public interface InitialSetupSettingsActivity_GeneratedInjector {
  void injectInitialSetupSettingsActivity(InitialSetupSettingsActivity initialSetupSettingsActivity);
}
