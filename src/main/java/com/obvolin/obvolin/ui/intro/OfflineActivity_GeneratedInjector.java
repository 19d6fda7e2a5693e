package com.obvolin.obvolin.ui.intro;

/**
 * Hilt's activity component implements this to inject OfflineActivity's fields.
 */
public interface OfflineActivity_GeneratedInjector {
  void injectOfflineActivity(OfflineActivity offlineActivity);
}
