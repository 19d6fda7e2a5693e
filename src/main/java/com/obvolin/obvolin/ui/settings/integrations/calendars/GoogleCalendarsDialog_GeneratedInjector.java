/*
 * Declares one method that takes a GoogleCalendarsDialog whose fields are to be injected.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars;

public interface GoogleCalendarsDialog_GeneratedInjector {
  void injectGoogleCalendarsDialog(GoogleCalendarsDialog googleCalendarsDialog);
}
