/*
 * Declares the method a component calls to inject a TimeZoneChangeDialog.
 */
package com.obvolin.obvolin.ui.timezone;

public interface TimeZoneChangeDialog_GeneratedInjector {
  void injectTimeZoneChangeDialog(TimeZoneChangeDialog timeZoneChangeDialog);
}
