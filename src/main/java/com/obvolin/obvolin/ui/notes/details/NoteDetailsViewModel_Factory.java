/*
 * Builds NoteDetailsViewModel instances for Dagger: the constructor stores four Providers, and
 * each get() call pulls one value from each and hands them to newInstance, which calls the view
 * model's constructor. The static create method only wraps the constructor, while newInstance lets
 * code that already holds the four dependencies build the view model without Providers. No state
 * besides the final Provider fields is kept, so whether repositories are shared between view
 * models depends only on how each Provider is scoped.
 */
package com.obvolin.obvolin.ui.notes.details;

import android.app.Application;

import com.obvolin.obvolin.domain.AttachmentRepository;
import com.obvolin.obvolin.domain.NotesRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteDetailsViewModel_Factory implements Factory<NoteDetailsViewModel> {
  private final Provider<NotesRepository> noteRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Supplies the Application that becomes the view model's context argument.
   */
  private final Provider<Application> contextProvider;

  public NoteDetailsViewModel_Factory(Provider<NotesRepository> noteRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Application> contextProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoteDetailsViewModel get() {
    // A new view model is built on every call, and nothing is cached here. The Provider order must
    // match newInstance's parameter order.
    return newInstance(noteRepositoryProvider.get(), viewerRepositoryProvider.get(), attachmentRepositoryProvider.get(), contextProvider.get());
  }

  public static NoteDetailsViewModel_Factory create(
      Provider<NotesRepository> noteRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Application> contextProvider) {
    return new NoteDetailsViewModel_Factory(noteRepositoryProvider, viewerRepositoryProvider, attachmentRepositoryProvider, contextProvider);
  }

  /**
   * Forwards the given dependencies to the constructor as they are, with no checks of its own.
   */
  public static NoteDetailsViewModel newInstance(NotesRepository noteRepository,
      ViewerRepository viewerRepository, AttachmentRepository attachmentRepository,
      Application context) {
    return new NoteDetailsViewModel(noteRepository, viewerRepository, attachmentRepository, context);
  }
}
