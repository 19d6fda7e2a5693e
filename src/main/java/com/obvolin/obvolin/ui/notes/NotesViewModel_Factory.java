/*
 * Supplies NotesViewModel objects to Dagger from providers for the notes and viewer repositories.
 * get resolves both and passes them to newInstance, which calls the constructor, and create builds
 * the factory from the same two providers.
 */
package com.obvolin.obvolin.ui.notes;

import com.obvolin.obvolin.domain.NotesRepository;
import com.obvolin.obvolin.domain.ViewerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  private final Provider<NotesRepository> notesRepositoryProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  public NotesViewModel_Factory(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    this.notesRepositoryProvider = notesRepositoryProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
  }

  @Override
  public NotesViewModel get() {
    // Both providers are resolved afresh on each call, and a new view model is returned every
    // time.
    return newInstance(notesRepositoryProvider.get(), viewerRepositoryProvider.get());
  }

  public static NotesViewModel_Factory create(Provider<NotesRepository> notesRepositoryProvider,
      Provider<ViewerRepository> viewerRepositoryProvider) {
    return new NotesViewModel_Factory(notesRepositoryProvider, viewerRepositoryProvider);
  }

  public static NotesViewModel newInstance(NotesRepository notesRepository,
      ViewerRepository viewerRepository) {
    return new NotesViewModel(notesRepository, viewerRepository);
  }
}
