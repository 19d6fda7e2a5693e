/*
 * Builds ProjectSettingsViewModel for Dagger. get() pulls a ProjectRepository and a
 * ViewerRepository from the providers and passes them, in that order, to the constructor through
 * newInstance. create wraps the providers, and newInstance takes instances directly.
 */
package com.obvolin.obvolin.ui.settings.project;

import com.obvolin.obvolin.domain.ProjectRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectSettingsViewModel_Factory implements Factory<ProjectSettingsViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public ProjectSettingsViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public ProjectSettingsViewModel get() {
    // Both providers are asked on every call and nothing is cached, so each call builds a new
    // ViewModel.
    return newInstance(projectRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static ProjectSettingsViewModel_Factory create(Provider<ProjectRepository> projectRepositoryProvider, Provider<ViewerRepository> viewerRepositoryProvider) {
    return new ProjectSettingsViewModel_Factory(projectRepositoryProvider, viewerRepositoryProvider);
  }

  public static ProjectSettingsViewModel newInstance(ProjectRepository projectRepository, ViewerRepository viewerRepository) {
    return new ProjectSettingsViewModel(projectRepository, viewerRepository);
  }
}
