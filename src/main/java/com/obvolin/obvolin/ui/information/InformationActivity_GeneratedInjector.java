/*
 * Declares the entry point that injects dependencies into an InformationActivity instance.
 */
package com.obvolin.obvolin.ui.information;

public interface InformationActivity_GeneratedInjector {
  void injectInformationActivity(InformationActivity informationActivity);
}
