/*
 * Builds EventDetailsViewModel objects from seven providers stored at construction. Each get()
 * call asks every provider for a value, in constructor-parameter order, and passes them to
 * newInstance, which calls the view model's constructor. Whether those values are shared or new on
 * each call depends on each provider's own scope, not on this class. The static create only wraps
 * the providers and fetches nothing, so no repository is resolved until get() runs. newInstance
 * can also be called directly with ready objects, skipping the providers.
 */
package com.obvolin.obvolin.ui.event.details;

import android.app.Application;

import com.obvolin.obvolin.core.uploads.UploadRepository;
import com.obvolin.obvolin.domain.AttachmentRepository;
import com.obvolin.obvolin.domain.BoardRepository;
import com.obvolin.obvolin.domain.ScheduledEventRepository;
import com.obvolin.obvolin.domain.UsersRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsViewModel_Factory implements Factory<EventDetailsViewModel> {
  private final Provider<ScheduledEventRepository> eventRepositoryProvider;

  private final Provider<BoardRepository> boardRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Supplies the Application passed as the view model's context argument, the last constructor
   * parameter.
   */
  private final Provider<Application> contextProvider;

  public EventDetailsViewModel_Factory(Provider<ScheduledEventRepository> eventRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Application> contextProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.boardRepositoryProvider = boardRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventDetailsViewModel get() {
    // Providers are read left to right, so creating one repository happens before the next. If any
    // provider throws, no view model is built and the exception reaches the caller.
    return newInstance(eventRepositoryProvider.get(), boardRepositoryProvider.get(), viewerRepositoryProvider.get(), usersRepositoryProvider.get(), uploadRepositoryProvider.get(), attachmentRepositoryProvider.get(), contextProvider.get());
  }

  public static EventDetailsViewModel_Factory create(
      Provider<ScheduledEventRepository> eventRepositoryProvider,
      Provider<BoardRepository> boardRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<UsersRepository> usersRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Application> contextProvider) {
    // Stores the providers only; nothing is fetched until get() is called on the returned factory.
    return new EventDetailsViewModel_Factory(eventRepositoryProvider, boardRepositoryProvider, viewerRepositoryProvider, usersRepositoryProvider, uploadRepositoryProvider, attachmentRepositoryProvider, contextProvider);
  }

  public static EventDetailsViewModel newInstance(ScheduledEventRepository eventRepository,
      BoardRepository boardRepository, ViewerRepository viewerRepository,
      UsersRepository usersRepository, UploadRepository uploadRepository,
      AttachmentRepository attachmentRepository, Application context) {
    // Passes its arguments straight to the constructor with no checks of its own.
    return new EventDetailsViewModel(eventRepository, boardRepository, viewerRepository, usersRepository, uploadRepository, attachmentRepository, context);
  }
}
