/*
 * Supplies TaskRepository objects through Dagger's Factory interface from three providers: a
 * TaskService, a ViewerRepository and SharedPreferences. The constructor and create only store
 * them. get() resolves all three in constructor-parameter order and passes them to newInstance,
 * which calls the TaskRepository constructor, so each call returns a new repository.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.task.TaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepository_Factory implements Factory<TaskRepository> {
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TaskRepository_Factory(Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TaskRepository get() {
    // If a provider throws here, the whole call aborts before the repository is built, and
    // providers later in the argument list are not queried.
    return newInstance(taskServiceProvider.get(), viewerRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static TaskRepository_Factory create(Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TaskRepository_Factory(taskServiceProvider, viewerRepositoryProvider, sharedPreferencesProvider);
  }

  public static TaskRepository newInstance(TaskService taskService,
      ViewerRepository viewerRepository, SharedPreferences sharedPreferences) {
    return new TaskRepository(taskService, viewerRepository, sharedPreferences);
  }
}
