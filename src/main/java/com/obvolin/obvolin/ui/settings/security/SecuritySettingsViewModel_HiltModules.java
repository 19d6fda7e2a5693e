/*
 * Registers SecuritySettingsViewModel with Hilt's view-model lookup, keyed by its class.
 * BindsModule maps that key to the view model itself. KeyModule maps the same key to true, which
 * puts the class in Hilt's key set.
 */
package com.obvolin.obvolin.ui.settings.security;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecuritySettingsViewModel_HiltModules {
  private SecuritySettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SecuritySettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SecuritySettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SecuritySettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key in the key set matters; the value true carries no further
      // meaning.
      return true;
    }
  }
}
