/*
 * Registers the rename package's AddProjectViewModel in Hilt's view model map. BindsModule maps
 * its class key to the instance typed as ViewModel, and KeyModule marks that key present with
 * true.
 */
package com.obvolin.obvolin.ui.project.rename;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddProjectViewModel_HiltModules {
  private AddProjectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is this package's AddProjectViewModel class, so it is a separate entry from the
     * create package's class of the same simple name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddProjectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddProjectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddProjectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
