/*
 * Registers IntegrationsViewModel with Hilt's view model lookup through two Dagger modules that
 * share the same class key. BindsModule puts the view model into a map of ViewModel bindings.
 * KeyModule puts the value true into a key-set map. The outer class only groups the two modules
 * and has a private constructor.
 */
package com.obvolin.obvolin.ui.settings.integrations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IntegrationsViewModel_HiltModules {
  private IntegrationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IntegrationsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IntegrationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The value is always true and marks that IntegrationsViewModel has
     * an entry.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IntegrationsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
