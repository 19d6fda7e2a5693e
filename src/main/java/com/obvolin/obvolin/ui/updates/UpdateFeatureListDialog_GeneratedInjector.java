/*
 * Declares the method a component calls to inject an UpdateFeatureListDialog.
 */
package com.obvolin.obvolin.ui.updates;

public interface UpdateFeatureListDialog_GeneratedInjector {
  void injectUpdateFeatureListDialog(UpdateFeatureListDialog updateFeatureListDialog);
}
