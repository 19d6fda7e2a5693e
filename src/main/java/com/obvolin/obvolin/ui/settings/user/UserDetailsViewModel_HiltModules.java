/*
 * Registers UserDetailsViewModel with Hilt's view-model lookup under its class key. BindsModule
 * maps that key to the view model. KeyModule maps the same key to true so the class appears in
 * Hilt's key set.
 */
package com.obvolin.obvolin.ui.settings.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserDetailsViewModel_HiltModules {
  private UserDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used; the value true is a placeholder marker.
      return true;
    }
  }
}
