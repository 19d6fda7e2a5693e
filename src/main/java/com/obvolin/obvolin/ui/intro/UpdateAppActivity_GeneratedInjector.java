/*
 * Declares the entry point that injects dependencies into an UpdateAppActivity instance.
 */
package com.obvolin.obvolin.ui.intro;

public interface UpdateAppActivity_GeneratedInjector {
  void injectUpdateAppActivity(UpdateAppActivity updateAppActivity);
}
