/*
 * Declares the method a component calls to inject an UpdateAvailableDialog.
 */
package com.obvolin.obvolin.ui.updates;

public interface UpdateAvailableDialog_GeneratedInjector {
  void injectUpdateAvailableDialog(UpdateAvailableDialog updateAvailableDialog);
}
