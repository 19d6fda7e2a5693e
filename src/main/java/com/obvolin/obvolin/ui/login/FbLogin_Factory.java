/*
 * Creates FbLogin objects, which need no dependencies. create hands out one shared factory from a
 * lazily loaded holder class, while get builds a new FbLogin on each call.
 */
package com.obvolin.obvolin.ui.login;

import dagger.internal.Factory;

public final class FbLogin_Factory implements Factory<FbLogin> {
  @Override
  public FbLogin get() {
    return newInstance();
  }

  public static FbLogin_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FbLogin newInstance() {
    return new FbLogin();
  }

  private static final class InstanceHolder {
    private static final FbLogin_Factory INSTANCE = new FbLogin_Factory();
  }
}
