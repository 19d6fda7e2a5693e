/*
 * Fills an UpdateAvailableDialog's updateManager field with an AppUpdateManager from a Provider,
 * through injectMembers or the static injectUpdateManager.
 */
package com.obvolin.obvolin.ui.updates;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateAvailableDialog_MembersInjector implements MembersInjector<UpdateAvailableDialog> {
  private final Provider<AppUpdateManager> updateManagerProvider;

  public UpdateAvailableDialog_MembersInjector(Provider<AppUpdateManager> updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<UpdateAvailableDialog> create(
      Provider<AppUpdateManager> updateManagerProvider) {
    return new UpdateAvailableDialog_MembersInjector(updateManagerProvider);
  }

  @Override
  public void injectMembers(UpdateAvailableDialog instance) {
    // The provider is queried once per injectMembers call, and its result is not kept here.
    injectUpdateManager(instance, updateManagerProvider.get());
  }

  public static void injectUpdateManager(UpdateAvailableDialog instance,
      AppUpdateManager updateManager) {
    // Direct field write with no null check, so updateManager must be reachable from this package.
    instance.updateManager = updateManager;
  }
}
