/*
 * Declares one method that takes an IntegrationsActivity whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations;

public interface IntegrationsActivity_GeneratedInjector {
  void injectIntegrationsActivity(IntegrationsActivity integrationsActivity);
}
