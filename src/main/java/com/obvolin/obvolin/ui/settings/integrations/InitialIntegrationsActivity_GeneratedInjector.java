/*
 * Declares one method that takes an InitialIntegrationsActivity whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations;

public interface InitialIntegrationsActivity_GeneratedInjector {
  void injectInitialIntegrationsActivity(InitialIntegrationsActivity initialIntegrationsActivity);
}
