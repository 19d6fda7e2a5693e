/*
 * Declares one method through which a component injects a given TaskDescriptionActivity.
 */
package com.obvolin.obvolin.ui.description.task;

public interface TaskDescriptionActivity_GeneratedInjector {
  void injectTaskDescriptionActivity(TaskDescriptionActivity taskDescriptionActivity);
}
