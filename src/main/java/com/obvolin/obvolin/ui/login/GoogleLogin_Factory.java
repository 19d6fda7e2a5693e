/*
 * Creates GoogleLogin objects, which take no dependencies. create returns one shared factory held
 * by a lazily loaded holder class, and get constructs a new GoogleLogin each time.
 */
package com.obvolin.obvolin.ui.login;

import dagger.internal.Factory;

public final class GoogleLogin_Factory implements Factory<GoogleLogin> {
  @Override
  public GoogleLogin get() {
    return newInstance();
  }

  public static GoogleLogin_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleLogin newInstance() {
    return new GoogleLogin();
  }

  private static final class InstanceHolder {
    private static final GoogleLogin_Factory INSTANCE = new GoogleLogin_Factory();
  }
}
