/*
 * Registers UserAvatarViewModel with Hilt's view model maps using one lazy class key in two Dagger
 * modules. KeyModule marks the key as present in the key set, and BindsModule maps the same key to
 * the injected UserAvatarViewModel as a ViewModel.
 */
package com.obvolin.obvolin.ui.signup.avatar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserAvatarViewModel_HiltModules {
  private UserAvatarViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(UserAvatarViewModel.class)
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
    @LazyClassKey(UserAvatarViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UserAvatarViewModel userAvatarViewModel);
  }
}
