/*
 * Creates CommentsRepository objects for Dagger from providers of a CommentsService, the
 * ViewerRepository and a CommentsCacheHelper. The constructor or create() stores the providers,
 * and each get() resolves them and delegates to newInstance(), which calls the repository
 * constructor with the same three values in the same order.
 */
package com.obvolin.obvolin.domain;

import com.obvolin.obvolin.network.comments.CommentsService;
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<CommentsService> commentsServiceProvider;

  private final Provider<ViewerRepository> viewerRepositoryProvider;

  // Named after its role rather than its type; it feeds the cache parameter of the
  // CommentsRepository constructor.
  private final Provider<CommentsCacheHelper> cacheProvider;

  public CommentsRepository_Factory(Provider<CommentsService> commentsServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<CommentsCacheHelper> cacheProvider) {
    this.commentsServiceProvider = commentsServiceProvider;
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CommentsRepository get() {
    // One lookup per provider per call, so three get() calls on this factory mean nine provider
    // lookups and three separate repositories.
    return newInstance(commentsServiceProvider.get(), viewerRepositoryProvider.get(), cacheProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<CommentsService> commentsServiceProvider,
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<CommentsCacheHelper> cacheProvider) {
    return new CommentsRepository_Factory(commentsServiceProvider, viewerRepositoryProvider, cacheProvider);
  }

  public static CommentsRepository newInstance(CommentsService commentsService,
      ViewerRepository viewerRepository, CommentsCacheHelper cache) {
    return new CommentsRepository(commentsService, viewerRepository, cache);
  }
}
