/*
 * Declares one method through which a component injects a given EventDescriptionActivity.
 */
package com.obvolin.obvolin.ui.description.event;

public interface EventDescriptionActivity_GeneratedInjector {
  void injectEventDescriptionActivity(EventDescriptionActivity eventDescriptionActivity);
}
