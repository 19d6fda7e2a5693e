/*
 * Supplies SupportViewModel objects from a single SupportRepository provider. The get method reads
 * that provider and passes its value to newInstance, which calls the constructor.
 */
package com.obvolin.obvolin.ui.support;

import com.obvolin.obvolin.domain.SupportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<SupportRepository> supportRepositoryProvider;

  public SupportViewModel_Factory(Provider<SupportRepository> supportRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // A fresh view model is built on each call. Whether the repository is the same object each
    // time follows from the provider's scoping.
    return newInstance(supportRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<SupportRepository> supportRepositoryProvider) {
    return new SupportViewModel_Factory(supportRepositoryProvider);
  }

  public static SupportViewModel newInstance(SupportRepository supportRepository) {
    return new SupportViewModel(supportRepository);
  }
}
