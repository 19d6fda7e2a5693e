/*
 * Supplies a TeamPeopleOptionsDialog with its ViewerRepository. injectMembers asks the Provider
 * for a value and passes it to the static injectViewerRepository, which sets the dialog's field.
 * Nothing is cached here, so each injection gets whatever the Provider returns at that moment.
 */
package com.obvolin.obvolin.ui.people.team;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamPeopleOptionsDialog_MembersInjector implements MembersInjector<TeamPeopleOptionsDialog> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public TeamPeopleOptionsDialog_MembersInjector(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  public static MembersInjector<TeamPeopleOptionsDialog> create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new TeamPeopleOptionsDialog_MembersInjector(viewerRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamPeopleOptionsDialog instance) {
    // Resolves the repository lazily at injection time, not when this injector is built.
    injectViewerRepository(instance, viewerRepositoryProvider.get());
  }

  public static void injectViewerRepository(TeamPeopleOptionsDialog instance,
      ViewerRepository viewerRepository) {
    // The dialog's viewerRepository field must stay non-private for this direct write to compile.
    instance.viewerRepository = viewerRepository;
  }
}
