/*
 * Declares the method through which Hilt injects dependencies into AttachmentFileActivity.
 */
package com.obvolin.obvolin.ui.attachments.file;

public interface AttachmentFileActivity_GeneratedInjector {
  void injectAttachmentFileActivity(AttachmentFileActivity unsafeCastToThis);
}
