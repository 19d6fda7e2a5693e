/*
 * Registers PasswordResetViewModel with Hilt's view-model maps through two Dagger modules keyed by
 * the same class. KeyModule places the class in a key set, and BindsModule maps that key to the
 * injected instance typed as ViewModel.
 */
package com.obvolin.obvolin.ui.password_reset;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PasswordResetViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules.
   */
  private PasswordResetViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PasswordResetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the class key on this entry is what records the view model.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger binds the injected PasswordResetViewModel itself under the ViewModel
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PasswordResetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PasswordResetViewModel vm);
  }
}
