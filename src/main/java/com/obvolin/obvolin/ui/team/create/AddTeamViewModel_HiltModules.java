/*
 * Registers AddTeamViewModel with Hilt's ViewModel maps. BindsModule maps the class key to the
 * injected instance, and KeyModule puts the same key into the key set with a true marker.
 */
package com.obvolin.obvolin.ui.team.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddTeamViewModel_HiltModules {
  private AddTeamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected AddTeamViewModel as a ViewModel under its class key, so it can be looked
     * up from the Hilt ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddTeamViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddTeamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddTeamViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; true is a marker.
      return true;
    }
  }
}
