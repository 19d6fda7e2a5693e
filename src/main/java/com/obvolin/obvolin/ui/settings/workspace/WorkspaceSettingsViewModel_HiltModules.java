/*
 * Registers WorkspaceSettingsViewModel with Hilt's view-model lookup using its class as key.
 * BindsModule maps the key to the view model binding. KeyModule maps the same key to true, which
 * lists the class in Hilt's key set.
 */
package com.obvolin.obvolin.ui.settings.workspace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkspaceSettingsViewModel_HiltModules {
  private WorkspaceSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkspaceSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkspaceSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkspaceSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the key's presence in the set is what Hilt reads.
      return true;
    }
  }
}
