/*
 * Declares the method through which Hilt injects dependencies into MediaPickerActivity.
 */
package com.obvolin.obvolin.ui.attachments.media_picker;

public interface MediaPickerActivity_GeneratedInjector {
  void injectMediaPickerActivity(MediaPickerActivity unsafeCastToThis);
}
