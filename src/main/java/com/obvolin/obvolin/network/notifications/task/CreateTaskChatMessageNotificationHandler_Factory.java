/*
 * Builds CreateTaskChatMessageNotificationHandler objects for Dagger, each given a
 * CommentsCacheHelper taken from a stored provider; the provider is read only inside get, once per
 * handler.
 */
package com.obvolin.obvolin.network.notifications.task;

import com.obvolin.obvolin.storage.comments.CommentsCacheHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateTaskChatMessageNotificationHandler_Factory implements Factory<CreateTaskChatMessageNotificationHandler> {
  private final Provider<CommentsCacheHelper> commentsCacheHelperProvider;

  public CreateTaskChatMessageNotificationHandler_Factory(
      Provider<CommentsCacheHelper> commentsCacheHelperProvider) {
    this.commentsCacheHelperProvider = commentsCacheHelperProvider;
  }

  @Override
  public CreateTaskChatMessageNotificationHandler get() {
    // Whether handlers share one helper depends on what the provider returns each time.
    return newInstance(commentsCacheHelperProvider.get());
  }

  public static CreateTaskChatMessageNotificationHandler_Factory create(
      Provider<CommentsCacheHelper> commentsCacheHelperProvider) {
    // A new factory is made per call, since each one wraps its own provider.
    return new CreateTaskChatMessageNotificationHandler_Factory(commentsCacheHelperProvider);
  }

  public static CreateTaskChatMessageNotificationHandler newInstance(
      CommentsCacheHelper commentsCacheHelper) {
    return new CreateTaskChatMessageNotificationHandler(commentsCacheHelper);
  }
}
