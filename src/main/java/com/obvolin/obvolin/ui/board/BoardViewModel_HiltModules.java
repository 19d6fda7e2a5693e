/*
 * Registers BoardViewModel with Hilt's view model map. BindsModule binds the instance under its
 * class key, and KeyModule adds the matching entry to Hilt's key set.
 */
package com.obvolin.obvolin.ui.board;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BoardViewModel_HiltModules {
  private BoardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BoardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BoardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this map entry matters; the returned value is a fixed marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BoardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
