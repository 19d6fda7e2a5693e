/*
 * Declares one method that takes a CompleteTaskDialog so that its dependencies can be injected
 * into it.
 */
package com.obvolin.obvolin.ui.task.details.complete;

public interface CompleteTaskDialog_GeneratedInjector {

  void injectCompleteTaskDialog(CompleteTaskDialog completeTaskDialog);
}
