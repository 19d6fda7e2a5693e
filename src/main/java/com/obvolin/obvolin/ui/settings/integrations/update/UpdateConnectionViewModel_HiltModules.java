/*
 * Registers UpdateConnectionViewModel with Hilt's ViewModel maps. BindsModule maps the class key
 * to the constructed ViewModel, and KeyModule adds the same key to the key set that Hilt's factory
 * checks to decide which ViewModels it builds.
 */
package com.obvolin.obvolin.ui.settings.integrations.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateConnectionViewModel_HiltModules {
  private UpdateConnectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateConnectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateConnectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateConnectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is a constant true.
      return true;
    }
  }
}
