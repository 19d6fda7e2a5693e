/*
 * Declares one method that takes a SupportActivity so its members can be injected.
 */
package com.obvolin.obvolin.ui.support;

public interface SupportActivity_GeneratedInjector {
  void injectSupportActivity(SupportActivity activity);
}
