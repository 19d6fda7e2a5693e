/*
 * Produces an AppUpdateManager by handing the Application from its provider to
 * UpdateModule.provideAppUpdateManager, and rejects a null result.
 */
package com.obvolin.obvolin.ui.updates;

import android.app.Application;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  // Kept because provideAppUpdateManager is an instance method of the module.
  private final UpdateModule module;

  private final Provider<Application> contextProvider;

  public UpdateModule_ProvideAppUpdateManagerFactory(UpdateModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    // The context provider is read on every get, and this factory caches nothing itself.
    return provideAppUpdateManager(module, contextProvider.get());
  }

  public static UpdateModule_ProvideAppUpdateManagerFactory create(UpdateModule module,
      Provider<Application> contextProvider) {
    return new UpdateModule_ProvideAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager provideAppUpdateManager(UpdateModule instance,
      Application context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
