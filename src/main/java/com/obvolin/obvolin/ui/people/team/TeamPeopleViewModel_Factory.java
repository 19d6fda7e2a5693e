/*
 * Builds TeamPeopleViewModel from three repositories. The factory holds one Provider per
 * dependency and, on get(), resolves all three and passes them to newInstance. newInstance then
 * calls the constructor. create and the constructor only store Providers, so no repository is
 * touched until get() runs.
 */
package com.obvolin.obvolin.ui.people.team;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamPeopleViewModel_Factory implements Factory<TeamPeopleViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public TeamPeopleViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public TeamPeopleViewModel get() {
    // Resolves the Providers in constructor order: project, viewer, users. Each call to get()
    // builds a new view model from the Providers' current values.
    return newInstance(projectRepositoryProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  /**
   * Static entry point that wires in the Providers; it does no resolution itself.
   */
  public static TeamPeopleViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new TeamPeopleViewModel_Factory(projectRepositoryProvider, viewerRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the view model without going
   * through Providers.
   */
  public static TeamPeopleViewModel newInstance(ProjectRepository projectRepository,
      ViewerRepository viewerRepository, UsersRepository usersRepository) {
    return new TeamPeopleViewModel(projectRepository, viewerRepository, usersRepository);
  }
}
