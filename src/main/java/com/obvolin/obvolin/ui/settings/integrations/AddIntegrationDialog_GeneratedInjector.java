/*
 * Declares one method that takes an AddIntegrationDialog whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations;

public interface AddIntegrationDialog_GeneratedInjector {
  void injectAddIntegrationDialog(AddIntegrationDialog addIntegrationDialog);
}
