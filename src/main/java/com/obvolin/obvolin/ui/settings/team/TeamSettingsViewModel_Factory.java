/*
 * Builds TeamSettingsViewModel objects for Dagger from four providers: ProjectRepository,
 * ViewerRepository, UsersRepository and an ApolloClient. The constructor, or the static create,
 * stores the providers. Each get resolves all four and hands them to newInstance, which calls the
 * view model's constructor in the same argument order. newInstance can also be called directly
 * with ready objects, bypassing the providers.
 */
package com.obvolin.obvolin.ui.settings.team;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamSettingsViewModel_Factory implements Factory<TeamSettingsViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public TeamSettingsViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public TeamSettingsViewModel get() {
    // The providers are resolved again on every get. A scoped binding hands back its shared
    // object, while an unscoped one yields a fresh object for each new view model.
    return newInstance(projectRepositoryProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get(), apolloClientProvider.get());
  }

  public static TeamSettingsViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new TeamSettingsViewModel_Factory(projectRepositoryProvider, viewerRepositoryProvider, usersRepositoryProvider, apolloClientProvider);
  }

  /**
   * Parameter order mirrors the view model constructor. Each parameter has a distinct type, so a
   * mismatch is caught at compile time.
   */
  public static TeamSettingsViewModel newInstance(ProjectRepository projectRepository,
      ViewerRepository viewerRepository, UsersRepository usersRepository,
      ApolloClient apolloClient) {
    return new TeamSettingsViewModel(projectRepository, viewerRepository, usersRepository, apolloClient);
  }
}
