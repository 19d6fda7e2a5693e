/*
 * Supplies SharedPreferences for injection by passing the Application, fetched from its provider,
 * to StorageModule.provideSharedStorage. The Application is resolved on each get() call, not at
 * construction. A null result fails with NullPointerException.
 */
package com.obvolin.obvolin.core;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageModule_ProvideSharedStorageFactory implements Factory<SharedPreferences> {
  private final StorageModule module;

  // The Application is held behind a Provider and requested only inside get().
  private final Provider<Application> contextProvider;

  public StorageModule_ProvideSharedStorageFactory(StorageModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call resolves the Application and asks the module for preferences again; nothing is
    // cached here.
    return provideSharedStorage(module, contextProvider.get());
  }

  public static StorageModule_ProvideSharedStorageFactory create(StorageModule module, Provider<Application> contextProvider) {
    return new StorageModule_ProvideSharedStorageFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedStorage(StorageModule instance, Application context) {
    // A null return from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedStorage(context));
  }
}
