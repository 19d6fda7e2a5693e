/*
 * Registers GoogleCalendarsViewModel with Hilt's view model lookup under its class key.
 * BindsModule adds the view model to a map of ViewModel bindings, and KeyModule adds true to a
 * matching key-set map. The outer class only holds the two modules.
 */
package com.obvolin.obvolin.ui.settings.integrations.calendars;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GoogleCalendarsViewModel_HiltModules {
  private GoogleCalendarsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GoogleCalendarsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GoogleCalendarsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true. The class key alone records that this view model is
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GoogleCalendarsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
