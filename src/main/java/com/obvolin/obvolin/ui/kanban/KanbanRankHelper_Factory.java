/*
 * Builds KanbanRankHelper objects for Dagger. create wraps a ViewerRepository provider in a new
 * factory, and each get call takes a repository from that provider and hands it to newInstance,
 * which calls the helper constructor directly.
 */
package com.obvolin.obvolin.ui.kanban;

import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KanbanRankHelper_Factory implements Factory<KanbanRankHelper> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public KanbanRankHelper_Factory(Provider<ViewerRepository> viewerRepositoryProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public KanbanRankHelper get() {
    // Each call constructs a new helper; whether helpers share one repository depends only on the
    // supplied provider.
    return newInstance(viewerRepositoryProvider.get());
  }

  public static KanbanRankHelper_Factory create(
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new KanbanRankHelper_Factory(viewerRepositoryProvider);
  }

  public static KanbanRankHelper newInstance(ViewerRepository viewerRepository) {
    return new KanbanRankHelper(viewerRepository);
  }
}
