/*
 * Declares one method that takes an AddTaskDialog so that its dependencies can be injected into
 * it.
 */
package com.obvolin.obvolin.ui.task;

public interface AddTaskDialog_GeneratedInjector {

  void injectAddTaskDialog(AddTaskDialog addTaskDialog);
}
