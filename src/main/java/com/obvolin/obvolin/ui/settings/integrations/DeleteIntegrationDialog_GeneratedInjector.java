/*
 * Declares one method that takes a DeleteIntegrationDialog whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations;

public interface DeleteIntegrationDialog_GeneratedInjector {
  void injectDeleteIntegrationDialog(DeleteIntegrationDialog deleteIntegrationDialog);
}
