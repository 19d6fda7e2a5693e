/*
 * Registers RenameTeamViewModel with Hilt's ViewModel maps. BindsModule maps the class key to the
 * injected instance, and KeyModule records the same key in the key set with a true marker.
 */
package com.obvolin.obvolin.ui.team.rename;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RenameTeamViewModel_HiltModules {
  private RenameTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected RenameTeamViewModel as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RenameTeamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RenameTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RenameTeamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a marker; only the key's presence in the set is used.
      return true;
    }
  }
}
