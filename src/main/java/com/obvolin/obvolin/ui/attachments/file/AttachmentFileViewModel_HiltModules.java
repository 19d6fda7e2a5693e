/*
 * Registers AttachmentFileViewModel with Hilt's view model map. BindsModule binds the instance
 * under its class key, and KeyModule adds the matching entry to Hilt's key set so the view model
 * can be looked up.
 */
package com.obvolin.obvolin.ui.attachments.file;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AttachmentFileViewModel_HiltModules {
  private AttachmentFileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AttachmentFileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AttachmentFileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this map entry matters; the returned value is a fixed marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AttachmentFileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
