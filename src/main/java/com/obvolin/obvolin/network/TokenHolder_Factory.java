/*
 * Produces TokenHolder objects using its no-argument constructor.
 */
package com.obvolin.obvolin.network;

import dagger.internal.Factory;

public final class TokenHolder_Factory implements Factory<TokenHolder> {
  @Override
  public TokenHolder get() {
    return newInstance();
  }

  public static TokenHolder_Factory create() {
    // create() always returns one shared factory, yet get() still builds a new TokenHolder on
    // every call.
    return InstanceHolder.INSTANCE;
  }

  public static TokenHolder newInstance() {
    return new TokenHolder();
  }

  private static final class InstanceHolder {
    private static final TokenHolder_Factory INSTANCE = new TokenHolder_Factory();
  }
}
