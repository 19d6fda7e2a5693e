/*
 * Fills an OfflineActivity's viewerRepository, loginRepository and networkService fields from
 * three providers. injectMembers reads each provider once per call and assigns the fields in that
 * order. If a provider throws, the fields after it stay unset. Each static inject method sets one
 * field and can be used alone.
 */
package com.obvolin.obvolin.ui.intro;

import com.obvolin.obvolin.domain.ViewerRepository;
import com.obvolin.obvolin.network.NetworkService;
import com.obvolin.obvolin.ui.login.data.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineActivity_MembersInjector implements MembersInjector<OfflineActivity> {
  private final Provider<ViewerRepository> viewerRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Keeps the providers rather than their values, so each injectMembers call may receive fresh
   * objects, depending on each provider's scope.
   */
  public OfflineActivity_MembersInjector(Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.viewerRepositoryProvider = viewerRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<OfflineActivity> create(
      Provider<ViewerRepository> viewerRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new OfflineActivity_MembersInjector(viewerRepositoryProvider, loginRepositoryProvider, networkServiceProvider);
  }

  @Override
  public void injectMembers(OfflineActivity instance) {
    injectViewerRepository(instance, viewerRepositoryProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
  }

  public static void injectViewerRepository(OfflineActivity instance,
      ViewerRepository viewerRepository) {
    instance.viewerRepository = viewerRepository;
  }

  public static void injectLoginRepository(OfflineActivity instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  public static void injectNetworkService(OfflineActivity instance,
      NetworkService networkService) {
    // Direct field writes require these fields to be non-private and visible within this package.
    instance.networkService = networkService;
  }
}
