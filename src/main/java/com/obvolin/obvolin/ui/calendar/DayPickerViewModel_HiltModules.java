/*
 * Registers DayPickerViewModel with Hilt's view model map. BindsModule binds the instance under
 * its class key, and KeyModule adds the matching entry to Hilt's key set.
 */
package com.obvolin.obvolin.ui.calendar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DayPickerViewModel_HiltModules {
  private DayPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DayPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DayPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DayPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this map entry matters; the returned value is a fixed marker.
      return true;
    }
  }
}
