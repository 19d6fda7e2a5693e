/*
 * Declares the method through which Hilt injects dependencies into DayPickerDialog.
 */
package com.obvolin.obvolin.ui.calendar;

public interface DayPickerDialog_GeneratedInjector {
  void injectDayPickerDialog(DayPickerDialog unsafeCastToThis);
}
