/*
 * Builds AttachmentFileViewModel instances for Dagger from an AttachmentRepository and an
 * ApolloClient. Each dependency is fetched from its Provider at the moment get is called, and
 * newInstance then calls the constructor, so every call yields a new view model.
 */
package com.obvolin.obvolin.ui.attachments.file;

import com.apollographql.apollo3.ApolloClient;
import com.obvolin.obvolin.domain.AttachmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentFileViewModel_Factory implements Factory<AttachmentFileViewModel> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  public AttachmentFileViewModel_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public AttachmentFileViewModel get() {
    // Both providers are asked afresh on every call; whether they hand back shared or new objects
    // depends on how those bindings are scoped.
    return newInstance(attachmentRepositoryProvider.get(), apolloClientProvider.get());
  }

  public static AttachmentFileViewModel_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<ApolloClient> apolloClientProvider) {
    return new AttachmentFileViewModel_Factory(attachmentRepositoryProvider, apolloClientProvider);
  }

  /**
   * Constructs the view model directly from already resolved dependencies, without going through
   * any provider.
   */
  public static AttachmentFileViewModel newInstance(AttachmentRepository attachmentRepository,
      ApolloClient apolloClient) {
    return new AttachmentFileViewModel(attachmentRepository, apolloClient);
  }
}
