/*
 * Supplies ProjectRepository objects for Dagger from a single ProjectService provider, resolving
 * it on each get() and passing it to newInstance(), which calls the constructor.
 */
package com.obvolin.obvolin.domain;

import com.obvolin.obvolin.network.project.ProjectService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProjectRepository_Factory implements Factory<ProjectRepository> {
  private final Provider<ProjectService> projectServiceProvider;

  public ProjectRepository_Factory(Provider<ProjectService> projectServiceProvider) {
    this.projectServiceProvider = projectServiceProvider;
  }

  @Override
  public ProjectRepository get() {
    // One lookup per call, so each get() returns a new repository around whatever service the
    // provider returns.
    return newInstance(projectServiceProvider.get());
  }

  public static ProjectRepository_Factory create(Provider<ProjectService> projectServiceProvider) {
    return new ProjectRepository_Factory(projectServiceProvider);
  }

  public static ProjectRepository newInstance(ProjectService projectService) {
    return new ProjectRepository(projectService);
  }
}
