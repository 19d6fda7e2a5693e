/*
 * Builds ProjectPeopleViewModel instances for Dagger from three stored Providers: project, viewer
 * and users repositories. Each get() pulls one value from each Provider and passes them in that
 * order to newInstance, which calls the constructor. create only wraps the constructor, and
 * newInstance serves code that already holds all three repositories. The final Provider fields are
 * the only state.
 */
package com.obvolin.obvolin.ui.people.project;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectPeopleViewModel_Factory implements Factory<ProjectPeopleViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public ProjectPeopleViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public ProjectPeopleViewModel get() {
    // A new view model on every call, with nothing cached. The argument order must match
    // newInstance's parameters.
    return newInstance(projectRepositoryProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  public static ProjectPeopleViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new ProjectPeopleViewModel_Factory(projectRepositoryProvider, viewerRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * Forwards the three repositories to the constructor as given, with no checks here.
   */
  public static ProjectPeopleViewModel newInstance(ProjectRepository projectRepository,
      ViewerRepository viewerRepository, UsersRepository usersRepository) {
    return new ProjectPeopleViewModel(projectRepository, viewerRepository, usersRepository);
  }
}
