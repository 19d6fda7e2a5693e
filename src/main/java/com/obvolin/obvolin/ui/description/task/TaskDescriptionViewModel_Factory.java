/*
 * Creates TaskDescriptionViewModel instances from five providers: notes, viewer, attachment and
 * task repositories, plus the Application. The constructor and create() only store the providers.
 * Each get() pulls one value from every provider and passes them to newInstance, which calls the
 * view model constructor in that order.
 */
package com.obvolin.obvolin.ui.description.task;

import android.app.Application;

import com.obvolin.obvolin.domain.AttachmentRepository;
import com.obvolin.obvolin.domain.NotesRepository;
import com.obvolin.obvolin.domain.TaskRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskDescriptionViewModel_Factory implements Factory<TaskDescriptionViewModel> {
  private final Provider<NotesRepository> noteRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  /**
   * Supplies the Application that the view model receives as its context parameter.
   */
  private final Provider<Application> contextProvider;

  public TaskDescriptionViewModel_Factory(Provider<NotesRepository> noteRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider, Provider<Application> contextProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskDescriptionViewModel get() {
    // Every provider is queried on each call, so repeated get() calls produce separate view
    // models. Any sharing of the repositories comes from the providers' scoping.
    return newInstance(noteRepositoryProvider.get(), viewerRepositoryProvider.get(), attachmentRepositoryProvider.get(), taskRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor. It does no caching, so each call wraps the given
   * providers in a new factory.
   */
  public static TaskDescriptionViewModel_Factory create(
      Provider<NotesRepository> noteRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider, Provider<Application> contextProvider) {
    return new TaskDescriptionViewModel_Factory(noteRepositoryProvider, viewerRepositoryProvider, attachmentRepositoryProvider, taskRepositoryProvider, contextProvider);
  }

  /**
   * Builds the view model from dependencies that have already been resolved, without providers. It
   * must stay in step with the TaskDescriptionViewModel constructor's parameter list.
   */
  public static TaskDescriptionViewModel newInstance(NotesRepository noteRepository,
      ViewerRepository viewerRepository, AttachmentRepository attachmentRepository,
      TaskRepository taskRepository, Application context) {
    return new TaskDescriptionViewModel(noteRepository, viewerRepository, attachmentRepository, taskRepository, context);
  }
}
