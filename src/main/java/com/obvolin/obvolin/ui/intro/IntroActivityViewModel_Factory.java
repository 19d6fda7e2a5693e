/*
 * Builds IntroActivityViewModel objects from a ViewerRepository provider stored at construction.
 * get() fetches the repository from that provider on each call and passes it to newInstance, which
 * calls the constructor. create only wraps the provider and fetches nothing.
 */
package com.obvolin.obvolin.ui.intro;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroActivityViewModel_Factory implements Factory<IntroActivityViewModel> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public IntroActivityViewModel_Factory(Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public IntroActivityViewModel get() {
    return newInstance(viewerRepositoryProvider.get());
  }

  public static IntroActivityViewModel_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new IntroActivityViewModel_Factory(viewerRepositoryProvider);
  }

  /**
   * Can be called directly with a ready repository, bypassing the provider.
   */
  public static IntroActivityViewModel newInstance(ViewerRepository viewerRepository) {
    return new IntroActivityViewModel(viewerRepository);
  }
}
