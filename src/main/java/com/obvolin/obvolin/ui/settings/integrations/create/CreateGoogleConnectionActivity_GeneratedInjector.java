/*
 * Declares one method that takes a CreateGoogleConnectionActivity whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations.create;

public interface CreateGoogleConnectionActivity_GeneratedInjector {
  void injectCreateGoogleConnectionActivity(
      CreateGoogleConnectionActivity createGoogleConnectionActivity);
}
