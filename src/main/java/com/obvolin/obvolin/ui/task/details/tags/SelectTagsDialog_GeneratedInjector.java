/*
 * Declares the injection entry point used to fill in a SelectTagsDialog.
 */
package com.obvolin.obvolin.ui.task.details.tags;

public interface SelectTagsDialog_GeneratedInjector {
  void injectSelectTagsDialog(SelectTagsDialog selectTagsDialog);
}
