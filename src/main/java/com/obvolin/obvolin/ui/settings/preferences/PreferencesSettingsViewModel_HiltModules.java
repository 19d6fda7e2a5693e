/*
 * Registers PreferencesSettingsViewModel with Hilt. BindsModule maps its class key to the
 * constructed ViewModel, and KeyModule adds the same key to the key set that Hilt's ViewModel
 * factory consults to decide what it can create.
 */
package com.obvolin.obvolin.ui.settings.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreferencesSettingsViewModel_HiltModules {
  private PreferencesSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreferencesSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferencesSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreferencesSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only membership of the key counts; the stored value is always true.
      return true;
    }
  }
}
