/*
 * Registers TeamSettingsViewModel with Hilt's view-model lookup under its class key. BindsModule
 * maps that key to the view model binding. KeyModule maps the same key to true, which adds the
 * class to Hilt's key set.
 */
package com.obvolin.obvolin.ui.settings.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TeamSettingsViewModel_HiltModules {
  private TeamSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeamSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeamSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeamSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks membership in the key set; its value is never inspected for
      // meaning.
      return true;
    }
  }
}
