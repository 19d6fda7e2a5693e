/*
 * Declares one method that takes a GoogleIntegrationsDialog whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations;

public interface GoogleIntegrationsDialog_GeneratedInjector {
  void injectGoogleIntegrationsDialog(GoogleIntegrationsDialog googleIntegrationsDialog);
}
