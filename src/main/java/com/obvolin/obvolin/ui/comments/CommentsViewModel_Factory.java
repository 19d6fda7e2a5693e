/*
 * Builds CommentsViewModel instances from a provider of CommentsRepository. The constructor and
 * create() only store the provider. Each get() call asks it for a repository and passes that to
 * newInstance, which calls the view model constructor.
 */
package com.obvolin.obvolin.ui.comments;

import com.obvolin.obvolin.domain.CommentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<CommentsRepository> commentsRepositoryProvider;

  public CommentsViewModel_Factory(Provider<CommentsRepository> commentsRepositoryProvider) {
    this.commentsRepositoryProvider = commentsRepositoryProvider;
  }

  @Override
  public CommentsViewModel get() {
    // The provider is asked again on every call, so each get() returns a new view model. Whether
    // the repository is shared between them depends on how the provider is scoped, not on this
    // class.
    return newInstance(commentsRepositoryProvider.get());
  }

  public static CommentsViewModel_Factory create(
      Provider<CommentsRepository> commentsRepositoryProvider) {
    return new CommentsViewModel_Factory(commentsRepositoryProvider);
  }

  /**
   * Takes a repository that has already been resolved, so code that holds an instance can build
   * the view model without a provider.
   */
  public static CommentsViewModel newInstance(CommentsRepository commentsRepository) {
    return new CommentsViewModel(commentsRepository);
  }
}
