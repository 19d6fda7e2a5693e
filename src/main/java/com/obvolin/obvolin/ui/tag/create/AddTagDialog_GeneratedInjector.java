/*
 * Declares one method that takes an AddTagDialog so its members can be injected.
 */
package com.obvolin.obvolin.ui.tag.create;

public interface AddTagDialog_GeneratedInjector {
  void injectAddTagDialog(AddTagDialog addTagDialog);
}
