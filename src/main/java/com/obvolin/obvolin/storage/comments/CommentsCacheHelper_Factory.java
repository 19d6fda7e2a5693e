/*
 * Supplies CommentsCacheHelper objects to Dagger; the helper takes no dependencies, so one shared
 * factory object serves every request.
 */
package com.obvolin.obvolin.storage.comments;

import dagger.internal.Factory;

public final class CommentsCacheHelper_Factory implements Factory<CommentsCacheHelper> {
  @Override
  public CommentsCacheHelper get() {
    return newInstance();
  }

  public static CommentsCacheHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsCacheHelper newInstance() {
    return new CommentsCacheHelper();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE; get
   * still builds a new helper on every call.
   */
  private static final class InstanceHolder {
    private static final CommentsCacheHelper_Factory INSTANCE = new CommentsCacheHelper_Factory();
  }
}
