/*
 * Gives Dagger the Boolean key-set marker for AttachmentVideoViewModel by delegating to
 * KeyModule.provide, through one shared stateless factory instance.
 */
package com.obvolin.obvolin.ui.attachments.video;

import dagger.internal.Factory;

public final class AttachmentVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentVideoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create first reads it, using lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final AttachmentVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
