/*
 * Registers CreateWorkspaceTeamViewModel with Hilt's view model support. BindsModule maps the
 * class key to the view model itself, and KeyModule adds the same class key with the value true to
 * a separate key set, so both maps share one key for this view model.
 */
package com.obvolin.obvolin.ui.workspace.create.team;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateWorkspaceTeamViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules and is not meant to be
   * instantiated.
   */
  private CreateWorkspaceTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateWorkspaceTeamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateWorkspaceTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateWorkspaceTeamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
