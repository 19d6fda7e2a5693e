/*
 * Builds a new DayPickerViewModel for Dagger on each get, resolving its single ViewerRepository
 * dependency from the stored Provider at that moment.
 */
package com.obvolin.obvolin.ui.calendar;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DayPickerViewModel_Factory implements Factory<DayPickerViewModel> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public DayPickerViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public DayPickerViewModel get() {
    return newInstance(viewerRepositoryProvider.get());
  }

  public static DayPickerViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new DayPickerViewModel_Factory(viewerRepositoryProvider);
  }

  /**
   * Constructs the view model directly from an already resolved repository, without any provider.
   */
  public static DayPickerViewModel newInstance(ViewerRepository viewerRepository) {
    return new DayPickerViewModel(viewerRepository);
  }
}
