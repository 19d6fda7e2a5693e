/*
 * Declares one method through which an injector fills the dependencies of a PeopleOptionsDialog
 * instance.
 */
package com.obvolin.obvolin.ui.people.project;

public interface PeopleOptionsDialog_GeneratedInjector {
  void injectPeopleOptionsDialog(PeopleOptionsDialog peopleOptionsDialog);
}
