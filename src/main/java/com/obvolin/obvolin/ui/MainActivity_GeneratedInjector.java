/*
 * Declares a single method that injects dependencies into a MainActivity instance.
 */
package com.obvolin.obvolin.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
