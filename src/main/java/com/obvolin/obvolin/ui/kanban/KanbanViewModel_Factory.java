/*
 * Supplies KanbanViewModel objects to Dagger from four providers: the kanban, viewer and task
 * repositories and the rank helper. get resolves all four in that order and passes the values
 * positionally to newInstance, which invokes the view model constructor. create is the static way
 * to build the factory from the same providers. The parameter order in the constructor, create and
 * newInstance has to stay in step with the view model constructor, because nothing but position
 * ties each provider to its argument.
 */
package com.obvolin.obvolin.ui.kanban;

import com.obvolin.obvolin.domain.KanbanRepository;
import com.obvolin.obvolin.domain.TaskRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KanbanViewModel_Factory implements Factory<KanbanViewModel> {
  private final Provider<KanbanRepository> kanbanRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<KanbanRankHelper> rankHelperProvider;

  public KanbanViewModel_Factory(Provider<KanbanRepository> kanbanRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<KanbanRankHelper> rankHelperProvider) {
    this.kanbanRepositoryProvider = kanbanRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.rankHelperProvider = rankHelperProvider;
  }

  @Override
  public KanbanViewModel get() {
    // Every call resolves all four providers again and returns a separate view model.
    return newInstance(kanbanRepositoryProvider.get(), viewerRepositoryProvider.get(), taskRepositoryProvider.get(), rankHelperProvider.get());
  }

  public static KanbanViewModel_Factory create(
      Provider<KanbanRepository> kanbanRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<KanbanRankHelper> rankHelperProvider) {
    return new KanbanViewModel_Factory(kanbanRepositoryProvider, viewerRepositoryProvider, taskRepositoryProvider, rankHelperProvider);
  }

  public static KanbanViewModel newInstance(KanbanRepository kanbanRepository,
      ViewerRepository viewerRepository, TaskRepository taskRepository,
      KanbanRankHelper rankHelper) {
    return new KanbanViewModel(kanbanRepository, viewerRepository, taskRepository, rankHelper);
  }
}
