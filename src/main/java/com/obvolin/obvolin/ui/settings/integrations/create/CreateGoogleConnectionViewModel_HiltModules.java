/*
 * Registers CreateGoogleConnectionViewModel with Hilt's view model lookup through two modules
 * keyed by its class. BindsModule maps the class to the view model as a ViewModel. KeyModule maps
 * the same class to true in a key set. The private outer constructor leaves it as a container
 * only.
 */
package com.obvolin.obvolin.ui.settings.integrations.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateGoogleConnectionViewModel_HiltModules {
  private CreateGoogleConnectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateGoogleConnectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateGoogleConnectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is always true. The entry's presence under this class key is what is recorded.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CreateGoogleConnectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
