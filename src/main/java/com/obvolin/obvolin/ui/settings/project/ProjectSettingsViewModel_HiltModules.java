/*
 * Registers ProjectSettingsViewModel with Hilt. BindsModule maps its class key to the constructed
 * ViewModel, and KeyModule adds the same key to the key set that Hilt's ViewModel factory uses to
 * recognize the ViewModels it creates.
 */
package com.obvolin.obvolin.ui.settings.project;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProjectSettingsViewModel_HiltModules {
  private ProjectSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProjectSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProjectSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProjectSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence is what counts, so the value is a fixed true.
      return true;
    }
  }
}
