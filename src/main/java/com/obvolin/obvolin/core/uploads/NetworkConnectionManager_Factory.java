/*
 * Dagger factory that creates a NetworkConnectionManager from an Application taken from a
 * Provider. Each call to get resolves the provider again and constructs a new manager.
 */
package com.obvolin.obvolin.core.uploads;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectionManager_Factory implements Factory<NetworkConnectionManager> {
  private final Provider<Application> contextProvider;

  public NetworkConnectionManager_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionManager get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkConnectionManager_Factory create(Provider<Application> contextProvider) {
    return new NetworkConnectionManager_Factory(contextProvider);
  }

  /**
   * Construction path shared by get, also usable when an Application is already at hand.
   */
  public static NetworkConnectionManager newInstance(Application context) {
    return new NetworkConnectionManager(context);
  }
}
