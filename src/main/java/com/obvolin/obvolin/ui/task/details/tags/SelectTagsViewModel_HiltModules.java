/*
 * Registers SelectTagsViewModel with Hilt's ViewModel maps. BindsModule maps the class key to the
 * injected instance, and KeyModule adds the same key to the key set with a true marker.
 */
package com.obvolin.obvolin.ui.task.details.tags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectTagsViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the two modules only.
   */
  private SelectTagsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectTagsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectTagsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectTagsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the presence of the class key in the set is what counts.
      return true;
    }
  }
}
