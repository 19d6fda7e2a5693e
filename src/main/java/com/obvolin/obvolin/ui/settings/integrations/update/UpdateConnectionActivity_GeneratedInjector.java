/*
 * The activity component implements this so that inject can cast to it and fill the activity.
 */
package com.obvolin.obvolin.ui.settings.integrations.update;

public interface UpdateConnectionActivity_GeneratedInjector {
  void injectUpdateConnectionActivity(UpdateConnectionActivity updateConnectionActivity);
}
