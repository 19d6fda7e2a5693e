/*
 * Declares the method through which Hilt injects dependencies into TimePeriodPickerDialog.
 */
package com.obvolin.obvolin.ui.calendar;

public interface TimePeriodPickerDialog_GeneratedInjector {
  void injectTimePeriodPickerDialog(TimePeriodPickerDialog unsafeCastToThis);
}
