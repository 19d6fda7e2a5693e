/*
 * Produces NotesRepository objects for Dagger from five providers: the notes, board and task
 * services, the ViewerRepository and SharedPreferences. The providers are stored at construction,
 * resolved together on each get(), and forwarded through newInstance() to the NotesRepository
 * constructor, so one get() yields one new repository.
 */
package com.obvolin.obvolin.domain;

import android.content.SharedPreferences;

import com.obvolin.obvolin.network.board.BoardService;
import com.obvolin.obvolin.network.note.NotesService;
import com.obvolin.obvolin.network.task.TaskService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotesRepository_Factory implements Factory<NotesRepository> {
  private final Provider<NotesService> notesServiceProvider;

  // The board and task service providers sit between the notes service and the viewer repository,
  // mirroring their positions in the constructor.
  private final Provider<BoardService> boardServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotesRepository_Factory(Provider<NotesService> notesServiceProvider,
      Provider<BoardService> boardServiceProvider, Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.notesServiceProvider = notesServiceProvider;
    this.boardServiceProvider = boardServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotesRepository get() {
    // Resolves the five providers from notes service to preferences; if the task service provider
    // throws, the viewer and preferences providers are never asked and no repository is created.
    return newInstance(notesServiceProvider.get(), boardServiceProvider.get(), taskServiceProvider.get(), viewerRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static NotesRepository_Factory create(Provider<NotesService> notesServiceProvider,
      Provider<BoardService> boardServiceProvider, Provider<TaskService> taskServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotesRepository_Factory(notesServiceProvider, boardServiceProvider, taskServiceProvider, viewerRepositoryProvider, sharedPreferencesProvider);
  }

  // Direct constructor path for callers that already hold all five dependencies.
  public static NotesRepository newInstance(NotesService notesService, BoardService boardService,
      TaskService taskService, ViewerRepository viewerRepository,
      SharedPreferences sharedPreferences) {
    return new NotesRepository(notesService, boardService, taskService, viewerRepository, sharedPreferences);
  }
}
