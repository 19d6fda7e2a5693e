/*
 * Registers NoteDetailsViewModel with Hilt's view-model maps through two Dagger modules, both
 * keyed by the view-model class. KeyModule adds the class to a key set, and BindsModule maps the
 * same key to the injected instance, typed as ViewModel.
 */
package com.obvolin.obvolin.ui.notes.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NoteDetailsViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private NoteDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NoteDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the map entry's class key is what records the view model.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger binds the injected NoteDetailsViewModel itself under the ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NoteDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NoteDetailsViewModel vm);
  }
}
