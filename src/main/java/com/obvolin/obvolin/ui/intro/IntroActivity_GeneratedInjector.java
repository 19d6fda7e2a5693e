/*
 * Declares the entry point that injects dependencies into an IntroActivity instance.
 */
package com.obvolin.obvolin.ui.intro;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
