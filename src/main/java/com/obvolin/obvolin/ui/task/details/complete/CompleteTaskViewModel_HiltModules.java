/*
 * Registers CompleteTaskViewModel in Hilt's view model map. BindsModule binds the view model as a
 * ViewModel under its class key, and KeyModule adds that same key to the key set. If the two keys
 * differed, the lookup would not pair them.
 */
package com.obvolin.obvolin.ui.task.details.complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompleteTaskViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it exists only to nest the
   * two modules.
   */
  private CompleteTaskViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompleteTaskViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteTaskViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompleteTaskViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A marker value: the key-set entry counts because it exists, not because of what it
      // returns.
      return true;
    }
  }
}
