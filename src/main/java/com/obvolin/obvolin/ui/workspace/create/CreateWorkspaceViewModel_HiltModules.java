/*
 * Registers CreateWorkspaceViewModel in Hilt's view-model maps. KeyModule adds its class key to
 * the key set, and BindsModule maps that key to the view model as a ViewModel.
 */
package com.obvolin.obvolin.ui.workspace.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A generated module class for CreateWorkspaceViewModel.
 */
public final class CreateWorkspaceViewModel_HiltModules {
  private CreateWorkspaceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateWorkspaceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key does the work, and true just fills the value slot.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateWorkspaceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateWorkspaceViewModel vm);
  }
}
