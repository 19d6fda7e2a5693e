/*
 * Builds CreateScheduledEventChatMessageNotificationHandler objects through Dagger's Factory
 * interface. The factory's only state is a provider of CommentsCacheHelper. Each get call reads
 * that provider and passes the result to newInstance, which wraps it in a new handler.
 */
package com.obvolin.obvolin.network.notifications.event;

import com.obvolin.obvolin.storage.comments.CommentsCacheHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateScheduledEventChatMessageNotificationHandler_Factory implements Factory<CreateScheduledEventChatMessageNotificationHandler> {
  private final Provider<CommentsCacheHelper> commentsCacheHelperProvider;

  public CreateScheduledEventChatMessageNotificationHandler_Factory(
      Provider<CommentsCacheHelper> commentsCacheHelperProvider) {
    this.commentsCacheHelperProvider = commentsCacheHelperProvider;
  }

  @Override
  public CreateScheduledEventChatMessageNotificationHandler get() {
    // The provider is read per call, not cached here, so each handler gets whatever
    // CommentsCacheHelper the provider's scope yields.
    return newInstance(commentsCacheHelperProvider.get());
  }

  public static CreateScheduledEventChatMessageNotificationHandler_Factory create(
      Provider<CommentsCacheHelper> commentsCacheHelperProvider) {
    return new CreateScheduledEventChatMessageNotificationHandler_Factory(commentsCacheHelperProvider);
  }

  /**
   * Builds the handler directly from an already-resolved cache helper, skipping the provider.
   */
  public static CreateScheduledEventChatMessageNotificationHandler newInstance(
      CommentsCacheHelper commentsCacheHelper) {
    return new CreateScheduledEventChatMessageNotificationHandler(commentsCacheHelper);
  }
}
