/*
 * Registers AddProjectViewModel with Hilt's view model maps using one lazy class key in two Dagger
 * modules. KeyModule records the key in the key set, and BindsModule maps the same key to the
 * injected AddProjectViewModel as a ViewModel.
 */
package com.obvolin.obvolin.ui.tag.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddProjectViewModel_HiltModules {
  private AddProjectViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AddProjectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(AddProjectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddProjectViewModel addProjectViewModel);
  }
}
