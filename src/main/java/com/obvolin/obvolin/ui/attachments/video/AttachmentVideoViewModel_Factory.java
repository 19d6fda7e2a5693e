/*
 * Builds AttachmentVideoViewModel instances for Dagger from an AttachmentRepository and the
 * Application. Each is taken from its Provider when get is called, and newInstance calls the
 * constructor, so every call yields a new view model.
 */
package com.obvolin.obvolin.ui.attachments.video;

import android.app.Application;

import com.obvolin.obvolin.domain.AttachmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentVideoViewModel_Factory implements Factory<AttachmentVideoViewModel> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Application> contextProvider;

  public AttachmentVideoViewModel_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Application> contextProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentVideoViewModel get() {
    // The Application is passed as the view model's context argument, and both providers are
    // queried on each call.
    return newInstance(attachmentRepositoryProvider.get(), contextProvider.get());
  }

  public static AttachmentVideoViewModel_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Application> contextProvider) {
    return new AttachmentVideoViewModel_Factory(attachmentRepositoryProvider, contextProvider);
  }

  /**
   * Constructs the view model directly from already resolved dependencies, without going through
   * providers.
   */
  public static AttachmentVideoViewModel newInstance(AttachmentRepository attachmentRepository,
      Application context) {
    return new AttachmentVideoViewModel(attachmentRepository, context);
  }
}
