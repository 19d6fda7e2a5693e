/*
 * Declares one method through which a component injects a given AddEventDialog.
 */
package com.obvolin.obvolin.ui.event;

public interface AddEventDialog_GeneratedInjector {
  void injectAddEventDialog(AddEventDialog addEventDialog);
}
