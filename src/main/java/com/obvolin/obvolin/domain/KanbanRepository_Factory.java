/*
 * Creates KanbanRepository instances for Dagger. It keeps providers for the Kanban and task
 * services, the ViewerRepository and SharedPreferences, resolves all four on each get(), and
 * passes them to newInstance(), which calls the constructor in the same order.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.kanban.KanbanService;
import com.obvolin.obvolin.network.task.TaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KanbanRepository_Factory implements Factory<KanbanRepository> {
  // Kanban service comes first, matching the first constructor parameter; the same order holds in
  // create(), get() and newInstance().
  private final Provider<KanbanService> kanbanServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public KanbanRepository_Factory(Provider<KanbanService> kanbanServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.kanbanServiceProvider = kanbanServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public KanbanRepository get() {
    // Four lookups per call: calling get() twice builds two repositories and performs eight
    // lookups, though the providers decide whether those lookups return shared objects.
    return newInstance(kanbanServiceProvider.get(), taskServiceProvider.get(), viewerRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static KanbanRepository_Factory create(
      Provider<KanbanService> kanbanServiceProvider, Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new KanbanRepository_Factory(kanbanServiceProvider, taskServiceProvider, viewerRepositoryProvider, sharedPreferencesProvider);
  }

  // Usable without any providers when the four dependencies are already at hand.
  public static KanbanRepository newInstance(KanbanService kanbanService, TaskService taskService,
      ViewerRepository viewerRepository, SharedPreferences sharedPreferences) {
    return new KanbanRepository(kanbanService, taskService, viewerRepository, sharedPreferences);
  }
}
