package com.obvolin.obvolin.ui.settings.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreferencesSettingsViewModel_HiltModules {
  private PreferencesSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PreferencesSettingsViewModel.class)
    public abstract ViewModel binds(PreferencesSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PreferencesSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
