/*
 * Declares one method through which an injector fills the dependencies of a ProjectPeopleActivity
 * instance.
 */
package com.obvolin.obvolin.ui.people.project;

public interface ProjectPeopleActivity_GeneratedInjector {
  void injectProjectPeopleActivity(ProjectPeopleActivity projectPeopleActivity);
}
