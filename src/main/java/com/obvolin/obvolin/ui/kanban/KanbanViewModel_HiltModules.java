/*
 * Registers KanbanViewModel with Hilt's view model lookup. BindsModule binds the injected
 * KanbanViewModel into the ViewModel map under a lazy class key. KeyModule adds true under that
 * same key to the key set Hilt checks to decide whether a class is one of its view models.
 */
package com.obvolin.obvolin.ui.kanban;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KanbanViewModel_HiltModules {
  private KanbanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KanbanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KanbanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KanbanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
