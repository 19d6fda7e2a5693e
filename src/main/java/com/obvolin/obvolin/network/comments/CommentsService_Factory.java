/*
 * Supplies CommentsService instances built from an ApolloMutationClientHolder and a
 * CommentsCacheHelper. get() resolves both providers on each call and hands the results to
 * newInstance, which callers can also use directly with ready values. create only wraps the
 * providers and resolves nothing.
 */
package com.obvolin.obvolin.network.comments;

import com.obvolin.obvolin.network.ApolloMutationClientHolder;
import com.obvolin.obvolin.storage.comments.CommentsCacheHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsService_Factory implements Factory<CommentsService> {
  private final Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider;

  private final Provider<CommentsCacheHelper> cacheHelperProvider;

  public CommentsService_Factory(
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<CommentsCacheHelper> cacheHelperProvider) {
    this.apolloMutationClientHolderProvider = apolloMutationClientHolderProvider;
    this.cacheHelperProvider = cacheHelperProvider;
  }

  @Override
  public CommentsService get() {
    // The holder is resolved before the cache helper. If both providers would fail, only the
    // holder's error is seen, because the second call never runs.
    return newInstance(apolloMutationClientHolderProvider.get(), cacheHelperProvider.get());
  }

  public static CommentsService_Factory create(
      Provider<ApolloMutationClientHolder> apolloMutationClientHolderProvider,
      Provider<CommentsCacheHelper> cacheHelperProvider) {
    // No provider is called here, so building the factory does no work until get() runs.
    return new CommentsService_Factory(apolloMutationClientHolderProvider, cacheHelperProvider);
  }

  public static CommentsService newInstance(ApolloMutationClientHolder apolloMutationClientHolder,
      CommentsCacheHelper cacheHelper) {
    return new CommentsService(apolloMutationClientHolder, cacheHelper);
  }
}
