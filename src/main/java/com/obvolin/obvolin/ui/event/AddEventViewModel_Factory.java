/*
 * Creates AddEventViewModel instances from four providers: the scheduled-event repository, the
 * AddEventState, the viewer repository and the users repository. The constructor and create() only
 * store the providers. Each get() resolves all four and hands them to newInstance, which calls the
 * view model constructor with the same arguments in the same order.
 */
package com.obvolin.obvolin.ui.event;

import com.obvolin.obvolin.domain.ScheduledEventRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEventViewModel_Factory implements Factory<AddEventViewModel> {
  private final Provider<ScheduledEventRepository> scheduledEventRepositoryProvider;

  /**
   * The view model gets its AddEventState from this provider. AddEventDialog is injected with the
   * same state type, so whether the two share one instance depends on how this provider is scoped.
   */
  private final Provider<AddEventState> addEventStateProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public AddEventViewModel_Factory(
      Provider<ScheduledEventRepository> scheduledEventRepositoryProvider,
      Provider<AddEventState> addEventStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    this.scheduledEventRepositoryProvider = scheduledEventRepositoryProvider;
    this.addEventStateProvider = addEventStateProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public AddEventViewModel get() {
    // The providers are asked in argument order on every call, so each get() produces a separate
    // view model.
    return newInstance(scheduledEventRepositoryProvider.get(), addEventStateProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get());
  }

  public static AddEventViewModel_Factory create(
      Provider<ScheduledEventRepository> scheduledEventRepositoryProvider,
      Provider<AddEventState> addEventStateProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider) {
    return new AddEventViewModel_Factory(scheduledEventRepositoryProvider, addEventStateProvider, viewerRepositoryProvider, usersRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that have already been resolved, without providers. It
   * has to follow any change to the AddEventViewModel constructor.
   */
  public static AddEventViewModel newInstance(
      ScheduledEventRepository scheduledEventRepository, AddEventState addEventState,
      ViewerRepository viewerRepository, UsersRepository usersRepository) {
    return new AddEventViewModel(scheduledEventRepository, addEventState, viewerRepository, usersRepository);
  }
}
