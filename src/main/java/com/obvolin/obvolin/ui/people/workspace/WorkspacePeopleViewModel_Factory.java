/*
 * Builds WorkspacePeopleViewModel instances from three repository providers. The constructor or
 * create stores the providers. Each get call pulls one value from each provider and passes them to
 * newInstance, which calls the view model's constructor. newInstance can be used on its own when
 * the repositories are already available.
 */
package com.obvolin.obvolin.ui.people.workspace;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkspacePeopleViewModel_Factory implements Factory<WorkspacePeopleViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public WorkspacePeopleViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public WorkspacePeopleViewModel get() {
    // Argument order must match the constructor: project, then viewer, then users repository. A
    // new view model is made on each get call, with nothing cached.
    return newInstance(projectRepositoryProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  public static WorkspacePeopleViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new WorkspacePeopleViewModel_Factory(projectRepositoryProvider, viewerRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * This is static, so callers can build the view model without any provider.
   */
  public static WorkspacePeopleViewModel newInstance(ProjectRepository projectRepository,
      ViewerRepository viewerRepository, UsersRepository usersRepository) {
    return new WorkspacePeopleViewModel(projectRepository, viewerRepository, usersRepository);
  }
}
