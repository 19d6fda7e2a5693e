/*
 * Registers EventDetailsViewModel in Hilt's view-model map in two parts. KeyModule adds the class
 * to the key set, and BindsModule maps the same class key to the ViewModel instance. Both modules
 * must use the same LazyClassKey, or the view model cannot be looked up by its class.
 */
package com.obvolin.obvolin.ui.event.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventDetailsViewModel_HiltModules {
  private EventDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventDetailsViewModel vm);
  }
}
