/*
 * Sets the viewerRepository field of a WorkspacePeopleOptionsDialog. The constructor or create
 * stores a provider, and each injectMembers call takes one value from it. That value is assigned
 * through the static injectViewerRepository setter, which also works directly with a repository
 * already in hand.
 */
package com.obvolin.obvolin.ui.people.workspace;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkspacePeopleOptionsDialog_MembersInjector implements MembersInjector<WorkspacePeopleOptionsDialog> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public WorkspacePeopleOptionsDialog_MembersInjector(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<WorkspacePeopleOptionsDialog> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new WorkspacePeopleOptionsDialog_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(WorkspacePeopleOptionsDialog instance) {
    // A fresh get is made on every call, and nothing is cached here.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectViewerRepository(WorkspacePeopleOptionsDialog instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }
}
