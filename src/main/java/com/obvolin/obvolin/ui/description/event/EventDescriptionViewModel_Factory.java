/*
 * Creates EventDescriptionViewModel instances from five providers: notes, viewer, attachment and
 * scheduled-event repositories, plus the Application. The constructor and the static create() only
 * store the providers. Each get() asks every provider for a value and passes the values to
 * newInstance, which calls the view model constructor with the same arguments in the same order.
 */
package com.obvolin.obvolin.ui.description.event;

import android.app.Application;

import com.obvolin.obvolin.domain.AttachmentRepository;
import com.obvolin.obvolin.domain.NotesRepository;
import com.obvolin.obvolin.domain.ScheduledEventRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDescriptionViewModel_Factory implements Factory<EventDescriptionViewModel> {
  private final Provider<NotesRepository> noteRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<ScheduledEventRepository> eventRepositoryProvider;

  /**
   * Supplies the Application instance that the view model receives as its context parameter.
   */
  private final Provider<Application> contextProvider;

  public EventDescriptionViewModel_Factory(Provider<NotesRepository> noteRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<ScheduledEventRepository> eventRepositoryProvider,
      Provider<Application> contextProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDescriptionViewModel get() {
    // All five providers are asked again on every call, so each get() yields a new view model
    // built from whatever the providers return at that moment.
    return newInstance(noteRepositoryProvider.get(), viewerRepositoryProvider.get(), attachmentRepositoryProvider.get(), eventRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor. It keeps no cache, so each call returns a new factory
   * around the given providers.
   */
  public static EventDescriptionViewModel_Factory create(
      Provider<NotesRepository> noteRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<ScheduledEventRepository> eventRepositoryProvider,
      Provider<Application> contextProvider) {
    return new EventDescriptionViewModel_Factory(noteRepositoryProvider, viewerRepositoryProvider, attachmentRepositoryProvider, eventRepositoryProvider, contextProvider);
  }

  /**
   * Takes dependencies that have already been resolved, so a caller that holds instances can build
   * the view model without providers. A change to the view model constructor's parameters has to
   * be mirrored here and in get().
   */
  public static EventDescriptionViewModel newInstance(NotesRepository noteRepository,
      ViewerRepository viewerRepository, AttachmentRepository attachmentRepository,
      ScheduledEventRepository eventRepository, Application context) {
    return new EventDescriptionViewModel(noteRepository, viewerRepository, attachmentRepository, eventRepository, context);
  }
}
