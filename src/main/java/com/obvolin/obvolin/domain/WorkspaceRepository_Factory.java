/*
 * Supplies WorkspaceRepository objects through Dagger's Factory interface from a WorkspaceService
 * provider and an Application provider. get() resolves both and passes them to newInstance, which
 * constructs a new repository on every call.
 */
package com.obvolin.obvolin.domain;

import android.app.Application;

import com.obvolin.obvolin.network.workspace.WorkspaceService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceRepository_Factory implements Factory<WorkspaceRepository> {
  private final Provider<WorkspaceService> workspaceServiceProvider;

  /**
   * Supplies the Application instance that get() passes as the repository's second constructor
   * argument.
   */
  private final Provider<Application> contextProvider;

  public WorkspaceRepository_Factory(Provider<WorkspaceService> workspaceServiceProvider,
      Provider<Application> contextProvider) {
    this.workspaceServiceProvider = workspaceServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkspaceRepository get() {
    // Both providers are queried on every call, the workspace service first.
    return newInstance(workspaceServiceProvider.get(), contextProvider.get());
  }

  public static WorkspaceRepository_Factory create(
      Provider<WorkspaceService> workspaceServiceProvider, Provider<Application> contextProvider) {
    return new WorkspaceRepository_Factory(workspaceServiceProvider, contextProvider);
  }

  public static WorkspaceRepository newInstance(WorkspaceService workspaceService,
      Application context) {
    return new WorkspaceRepository(workspaceService, context);
  }
}
