/*
 * Declares the method through which Hilt injects dependencies into AttachmentVideoActivity.
 */
package com.obvolin.obvolin.ui.attachments.video;

public interface AttachmentVideoActivity_GeneratedInjector {
  void injectAttachmentVideoActivity(AttachmentVideoActivity unsafeCastToThis);
}
