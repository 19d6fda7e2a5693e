/*
 * Builds AttachmentRepository objects for Dagger by holding a Provider for each constructor
 * argument and resolving them only when get() is called. create() wraps the two providers, get()
 * pulls one AttachmentService and one UploadRepository from them, and newInstance() passes both to
 * the constructor in that order.
 */
package com.obvolin.obvolin.domain;

import com.obvolin.obvolin.core.uploads.UploadRepository;
import com.obvolin.obvolin.network.attachment.AttachmentService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AttachmentRepository_Factory implements Factory<AttachmentRepository> {
  private final Provider<AttachmentService> attachmentServiceProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  public AttachmentRepository_Factory(Provider<AttachmentService> attachmentServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    this.attachmentServiceProvider = attachmentServiceProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public AttachmentRepository get() {
    // The service provider is queried before the upload provider because Java evaluates arguments
    // left to right; if either lookup throws, no repository is built.
    return newInstance(attachmentServiceProvider.get(), uploadRepositoryProvider.get());
  }

  public static AttachmentRepository_Factory create(
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<UploadRepository> uploadRepositoryProvider) {
    return new AttachmentRepository_Factory(attachmentServiceProvider, uploadRepositoryProvider);
  }

  public static AttachmentRepository newInstance(AttachmentService attachmentService,
      UploadRepository uploadRepository) {
    return new AttachmentRepository(attachmentService, uploadRepository);
  }
}
