/*
 * Builds WorkspaceSettingsViewModel objects for Dagger from three providers: ViewerRepository,
 * WorkspaceRepository and UsersRepository. The constructor, or create, stores them. Each get
 * resolves all three and forwards them to newInstance, which calls the view model's constructor in
 * the same order. Calling newInstance directly bypasses the providers entirely.
 */
package com.obvolin.obvolin.ui.settings.workspace;

import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.domain.WorkspaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspaceSettingsViewModel_Factory implements Factory<WorkspaceSettingsViewModel> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public WorkspaceSettingsViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public WorkspaceSettingsViewModel get() {
    // Every call builds a new view model. Repositories come back shared or new depending on each
    // provider's scope.
    return newInstance(viewerRepositoryProvider.get(), workspaceRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  public static WorkspaceSettingsViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new WorkspaceSettingsViewModel_Factory(viewerRepositoryProvider, workspaceRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * Argument order matches the view model constructor. Because the three types differ, a mismatch
   * fails at compile time.
   */
  public static WorkspaceSettingsViewModel newInstance(ViewerRepository viewerRepository,
      WorkspaceRepository workspaceRepository, UsersRepository usersRepository) {
    return new WorkspaceSettingsViewModel(viewerRepository, workspaceRepository, usersRepository);
  }
}
