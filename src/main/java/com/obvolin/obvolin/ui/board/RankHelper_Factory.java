/*
 * Creates RankHelper objects for Dagger from a ViewerRepository provider. Each get resolves the
 * repository and constructs a new RankHelper.
 */
package com.obvolin.obvolin.ui.board;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankHelper_Factory implements Factory<RankHelper> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public RankHelper_Factory(Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public RankHelper get() {
    // A new RankHelper is built on every call, because this factory keeps no instance of its own.
    return newInstance(viewerRepositoryProvider.get());
  }

  public static RankHelper_Factory create(Provider<ViewerRepository> viewerRepositoryProvider) {
    return new RankHelper_Factory(viewerRepositoryProvider);
  }

  public static RankHelper newInstance(ViewerRepository viewerRepository) {
    return new RankHelper(viewerRepository);
  }
}
