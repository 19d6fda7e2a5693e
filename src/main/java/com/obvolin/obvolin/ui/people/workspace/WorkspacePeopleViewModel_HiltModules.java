/*
 * Registers WorkspacePeopleViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the view model to the map keyed by its class, and KeyModule adds the same class
 * key, with the value true, to the key set.
 */
package com.obvolin.obvolin.ui.people.workspace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WorkspacePeopleViewModel_HiltModules {
  /**
   * It is never instantiated and only holds the nested modules.
   */
  private WorkspacePeopleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WorkspacePeopleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WorkspacePeopleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WorkspacePeopleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
