/*
 * Registers WorkspaceAvatarViewModel in Hilt's view-model maps. KeyModule puts its class key in
 * the key set, and BindsModule maps that key to the view model as a ViewModel.
 */
package com.obvolin.obvolin.ui.workspace.avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module class for WorkspaceAvatarViewModel.
 */
public final class WorkspaceAvatarViewModel_HiltModules {
  private WorkspaceAvatarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkspaceAvatarViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, and true fills the value slot.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkspaceAvatarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkspaceAvatarViewModel vm);
  }
}
