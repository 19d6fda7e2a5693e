/*
 * Declares the entry point that injects dependencies into an EventDetailsActivity instance.
 */
package com.obvolin.obvolin.ui.event.details;

public interface EventDetailsActivity_GeneratedInjector {
  void injectEventDetailsActivity(EventDetailsActivity eventDetailsActivity);
}
