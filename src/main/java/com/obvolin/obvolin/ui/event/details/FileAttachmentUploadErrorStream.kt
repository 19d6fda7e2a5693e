/*
 * Factory for a new file-upload error stream; one buffered slot, oldest dropped, so emitters never
 * suspend.
 */
package com.obvolin.obvolin.ui.event.details

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

private object FileAttachmentUploadErrorStream : () -> MutableSharedFlow<String> {
  override fun invoke() =
    MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
