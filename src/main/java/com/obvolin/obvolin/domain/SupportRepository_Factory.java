/*
 * Supplies SupportRepository objects through Dagger's Factory interface. get() pulls a
 * SupportService from the stored provider and passes it to newInstance, which constructs a new
 * repository on every call.
 */
package com.obvolin.obvolin.domain;

import com.obvolin.obvolin.network.support.SupportService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportRepository_Factory implements Factory<SupportRepository> {
  private final Provider<SupportService> supportServiceProvider;

  public SupportRepository_Factory(Provider<SupportService> supportServiceProvider) {
    this.supportServiceProvider = supportServiceProvider;
  }

  @Override
  public SupportRepository get() {
    // The service is looked up on each call, not when the factory is built.
    return newInstance(supportServiceProvider.get());
  }

  public static SupportRepository_Factory create(Provider<SupportService> supportServiceProvider) {
    return new SupportRepository_Factory(supportServiceProvider);
  }

  public static SupportRepository newInstance(SupportService supportService) {
    return new SupportRepository(supportService);
  }
}
