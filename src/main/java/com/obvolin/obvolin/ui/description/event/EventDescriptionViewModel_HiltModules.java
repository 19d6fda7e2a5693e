/*
 * Registers EventDescriptionViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class. BindsModule adds the view model to the map of ViewModel bindings, and
 * KeyModule adds the same class to the key set. Both modules need the same class key for the entry
 * to be found.
 */
package com.obvolin.obvolin.ui.description.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventDescriptionViewModel_HiltModules {
  private EventDescriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding the concrete type as ViewModel makes the map entry delegate to
     * EventDescriptionViewModel's own factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EventDescriptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EventDescriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventDescriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
