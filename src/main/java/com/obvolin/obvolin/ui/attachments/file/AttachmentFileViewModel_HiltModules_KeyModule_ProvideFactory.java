/*
 * Gives Dagger the Boolean key-set marker for AttachmentFileViewModel by delegating to
 * KeyModule.provide, through one shared stateless factory instance.
 */
package com.obvolin.obvolin.ui.attachments.file;

import dagger.internal.Factory;

public final class AttachmentFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttachmentFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttachmentFileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create first reads it, using lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final AttachmentFileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentFileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
