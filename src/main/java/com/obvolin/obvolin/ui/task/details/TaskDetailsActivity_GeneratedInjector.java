/*
 * Declares one method that takes a TaskDetailsActivity so that its dependencies can be injected
 * into it.
 */
package com.obvolin.obvolin.ui.task.details;

public interface TaskDetailsActivity_GeneratedInjector {

  void injectTaskDetailsActivity(TaskDetailsActivity taskDetailsActivity);
}
